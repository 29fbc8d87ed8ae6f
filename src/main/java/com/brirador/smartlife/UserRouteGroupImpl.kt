package com.brirador.smartlife

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.brirador.user.AboutActivity
import com.brirador.user.ui.user.UserFragment

/**
 * Registers the "user" group's routes besides "/user/Login": the Me tab fragment and the about screen.
 */
class UserRouteGroupImpl : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/user/PersonalCenter"] = RouteMeta.build(RouteType.FRAGMENT, UserFragment::class.java, "/user/PersonalCenter", "user", 0, 0)
        atlas["/user/About"] = RouteMeta.build(RouteType.ACTIVITY, AboutActivity::class.java, "/user/About", "user", 0, 0)
    }
}
