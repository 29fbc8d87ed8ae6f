package com.tuya.group_usecase_api.bean

import com.tuya.smart.sdk.bean.DeviceBean

/** A device that did not join (or leave) a mesh group, with the reason it gave. */
class MeshGroupFailBean(val deviceBean: DeviceBean, val errorCode: String?, val errorMsg: String?)
