package com.tuya.group_usecase_api.bean

import com.tuya.smart.sdk.bean.DeviceBean

/** A device on a group page: whether it is in the group, whether it is reachable, and where it is. */
class GroupDeviceDetailBean {
    var isChecked = false
    var deviceBean: DeviceBean? = null
    var productId: String? = null
    var isOnline: Boolean? = false
    var belongHomeName: String? = null
    var belongRoomName: String? = null
}
