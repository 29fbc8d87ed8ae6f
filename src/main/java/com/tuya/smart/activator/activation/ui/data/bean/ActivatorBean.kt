package com.tuya.smart.activator.activation.ui.data.bean

import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.sdk.bean.DeviceBean

/** One row of the activation list: the found device, and once paired, the device the cloud made of it. */
class ActivatorBean(
    val scanDeviceBean: TyActivatorScanDeviceBean?,
    var deviceBean: DeviceBean? = null,
    var checkState: CheckEnum = CheckEnum.NONE,
    var activatorState: ActivatorStateEnum = ActivatorStateEnum.NONE
)
