package com.brirador.smartlife

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.brirador.tuya.ui.TuYaHomeActivity

/**
 * Registers "/tuya/TuYaHome", the smart-home screen that the SMART_HOME menu action opens.
 */
class TuyaRouteGroupImpl : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/tuya/TuYaHome"] = RouteMeta.build(RouteType.ACTIVITY, TuYaHomeActivity::class.java, "/tuya/TuYaHome", "tuya", 0, 0)
    }
}
