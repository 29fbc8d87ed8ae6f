package com.brirador.smartlife

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.brirador.main.ui.MainActivity

/**
 * Registers the "/main/Main" activity route (group "main"), the screen that splash, login and the estate
 * switch go to.
 */
class MainRouteGroupImpl : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/main/Main"] = RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, "/main/Main", "main", 0, 0)
    }
}
