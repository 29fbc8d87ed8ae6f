/*
 * Fills the router's route table for the "home" group. It registers one fragment route whose
 * target class depends on a package check, plus two fixed activity routes. The router passes in
 * its shared map, and assigning to a key already in that map replaces the entry.
 */
package com.brirador.smartlife

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.brirador.common.utils.PackageUtils
import com.brirador.home.myhouse.CitySelectActivity
import com.brirador.home.ui.ServiceMenuActivity
import com.brirador.home.ui.fragment.HomeFragment
import com.brirador.home.ui.fragment.NewHomeFragment

/**
 * Registers the "/home/Home" fragment route. PackageUtils.isPackageBT() picks the fragment class,
 * so callers navigate by path alone and never name either fragment. Also the group's two activity
 * routes, "/home/CitySelect" and "/home/ServiceMenu".
 */
class HomeRouteGroupImpl : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The package check runs on each loadInto call, so the fragment chosen is whatever the
        // flag reports when the group is loaded.
        if (PackageUtils.isPackageBT()) {
            atlas["/home/Home"] = getBangTaiHomeRouteMeta()
        } else {
            atlas["/home/Home"] = getStandardHomeRouteMeta()
        }
        atlas["/home/CitySelect"] = RouteMeta.build(RouteType.ACTIVITY, CitySelectActivity::class.java, "/home/CitySelect", "home", 0, 0)
        atlas["/home/ServiceMenu"] = RouteMeta.build(RouteType.ACTIVITY, ServiceMenuActivity::class.java, "/home/ServiceMenu", "home", 0, 0)
    }

    /**
     * Both builders pass the same path and group and differ only in the fragment class. A change
     * to the path or group has to be made in both, and it must match the atlas key.
     */
    private fun getBangTaiHomeRouteMeta(): RouteMeta {
        return RouteMeta.build(
            RouteType.FRAGMENT,
            NewHomeFragment::class.java,
            "/home/Home",
            "home", 0, 0
        )
    }

    private fun getStandardHomeRouteMeta(): RouteMeta {
        return RouteMeta.build(
            RouteType.FRAGMENT,
            HomeFragment::class.java,
            "/home/Home",
            "home", 0, 0
        )
    }
}
