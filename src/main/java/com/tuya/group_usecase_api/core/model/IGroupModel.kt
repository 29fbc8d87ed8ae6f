package com.tuya.group_usecase_api.core.model

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.smart.sdk.api.ITuyaDataCallback

/** A kind of group: the devices that may be in it, making it, and saving its devices. */
interface IGroupModel {
    fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>)

    fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>)

    fun createGroup(callback: ITuyaDataCallback<IGroupResult>)

    fun saveGroup(callback: ITuyaDataCallback<IGroupResult>)

    fun onDestroy()
}
