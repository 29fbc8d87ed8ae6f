package com.tuya.smart.activator.core.api.bean

class TyDeviceActiveErrorBean(
    var errCode: String? = null,
    var errorMsg: String? = null,
    var mode: TyDeviceActiveModeEnum? = null
) {
    override fun toString(): String = "TyDeviceActiveErrorBean(errCode=$errCode, errorMsg=$errorMsg, mode=$mode)"
}
