package com.tuya.smart.activator.core.api.bean

class TyDeviceActiveErrorBean(
    var errCode: String? = null,
    var errMsg: String? = null,
    var mode: TyDeviceActiveModeEnum? = null
) {
    /** The device the error is about (its scan id), when the pairing knows it. */
    var id: String? = null
    /** The device may be tried again as it is (e.g. with another Wi-Fi password). */
    var isCanRetry: Boolean = false

    override fun toString(): String = "TyDeviceActiveErrorBean(errCode=$errCode, errMsg=$errMsg, mode=$mode)"
}
