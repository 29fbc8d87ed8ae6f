package com.tuya.smart.activator.ui.kit.data.model

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * One event of a pairing run: activeState 1 found, 2 bound, 3 activated (deviceBean), 4 failed (errorBean),
 * 5 limited (limitBean).
 */
class ActivatorDeviceLiveDataBean {
    var activeState = 0
    var devId: String? = null
    lateinit var deviceBean: DeviceBean
    lateinit var errorBean: TyDeviceActiveErrorBean
    lateinit var limitBean: TyDeviceActiveLimitBean
}
