package com.tuya.smart.activator.core.api.bean

class TyDeviceActiveErrorBean(
    var errCode: String? = null,
    var errMsg: String? = null,
    var mode: TyDeviceActiveModeEnum? = null
) {
    override fun toString(): String = "TyDeviceActiveErrorBean(errCode=$errCode, errMsg=$errMsg, mode=$mode)"
}
