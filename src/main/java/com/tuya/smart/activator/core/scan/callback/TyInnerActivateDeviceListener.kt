/*
 * Base listener for device activation that only logs find, bind, error and limit events.
 * Subclasses override the callbacks they need and call super to keep the logging.
 */
package com.tuya.smart.activator.core.scan.callback

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.activator.scan.constant.logi
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.sdk.bean.DeviceBean

open class TyInnerActivateDeviceListener : ITyDeviceActiveListener {

    override fun onFind(devId: String) {
        logi("onFind : $devId")
    }

    override fun onBind(devId: String) {
        logi("onBind : $devId")
    }

    override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
        loge("onActiveError : $errorBean")
    }

    override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
        loge("onActiveLimited : $limitBean")
    }

    /**
     * Left empty so that subclasses decide what a successful activation does, as the EZ and
     * free-password use cases do.
     */
    override fun onActiveSuccess(deviceBean: DeviceBean) {
    }

}
