package com.tuya.smart.activator.ui.kit.bean

/** A gateway of the home that a sub-device can pair through. */
class DeviceGatewayBean {
    var devId: String? = null
    var devName: String? = null
    var devIcon: String? = null
    var online: Boolean = false
    var roomId: Long = 0
    var roomName: String? = null

    fun isOnline() = online
}
