package com.tuya.smart.scene.business.util

/** A room of the current home as the device chooser shows it (id -1: all devices). */
data class RoomData(val roomId: Long, val roomName: String)
