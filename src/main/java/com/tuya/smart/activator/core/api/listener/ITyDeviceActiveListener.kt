/*
 * Hears one pairing: found and bound steps by device id, each paired device or error, and devices
 * refused as limited.
 */
package com.tuya.smart.activator.core.api.listener

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.bean.DeviceBean

interface ITyDeviceActiveListener {
    fun onFind(devId: String)

    fun onBind(devId: String)

    fun onActiveSuccess(deviceBean: DeviceBean)

    fun onActiveError(errorBean: TyDeviceActiveErrorBean)

    fun onActiveLimited(limitBean: TyDeviceActiveLimitBean)
}
