/*
 * Registers the single "/user/Login" activity route for the "user" group. It picks BTLoginActivity
 * when PackageUtils.isPackageBT() is true and LoginActivity otherwise, so callers navigate by path
 * and never name either screen.
 */
package com.brirador.smartlife

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.brirador.common.utils.PackageUtils
import com.brirador.user.LoginActivity
import com.brirador.user.ui.BTLoginActivity

class LoginRouteGroupImpl : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        if (PackageUtils.isPackageBT()) {
            atlas["/user/Login"] = getBangTaiLoginRouteMeta()
        } else {
            atlas["/user/Login"] = getStandardLoginRouteMeta()
        }
    }

    /**
     * The path string here repeats the atlas key written in loadInto. Both builders and that key
     * carry the same text, and only the activity class differs.
     */
    private fun getBangTaiLoginRouteMeta(): RouteMeta {
        return RouteMeta.build(
            RouteType.ACTIVITY,
            BTLoginActivity::class.java,
            "/user/Login",
            "user", 0, 0
        )
    }

    private fun getStandardLoginRouteMeta(): RouteMeta {
        return RouteMeta.build(
            RouteType.ACTIVITY,
            LoginActivity::class.java,
            "/user/Login",
            "user", 0, 0
        )
    }
}
