package com.tuya.smart.activator.core.api.bean

/** A device a lightning or gateway search heard. */
class SearchDeviceInfoBean(var uuid: String? = null, var name: String? = null, var productId: String? = null)
