package com.tuya.smart.activator.bluescan.api.bean

/** A device a Bluetooth search heard. */
class TyDiscoverDeviceData(var uuid: String? = null, var name: String? = null, var productId: String? = null)
