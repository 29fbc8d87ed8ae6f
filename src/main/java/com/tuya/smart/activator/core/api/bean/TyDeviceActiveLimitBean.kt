package com.tuya.smart.activator.core.api.bean

/** A device that the cloud refuses to pair (code 1007), one entry of the error's JSON array. */
class TyDeviceActiveLimitBean {
    var id: String? = null
    var uuid: String? = null
    var iconUrl: String? = null
    var name: String? = null
    var errorCode: String? = null
    var errorMsg: String? = null
    var mode: TyDeviceActiveModeEnum? = null

    override fun toString(): String = "TyDeviceActiveLimitBean(uuid=$uuid, name=$name, errorCode=$errorCode, mode=$mode)"
}
