/*
 * Holds the callbacks that a group model's queries, create and save report to, so a subclass can
 * reach them whenever a reply arrives. onDestroy nulls all four; a subclass that reads them with
 * safe calls, as StandardSigMeshModel does, then drops any reply still in flight.
 */
package com.tuya.smart.group.usecase.groupmodel

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.smart.sdk.api.ITuyaDataCallback

/** A kind of group over its builder; it keeps the page's callbacks until the page goes. */
abstract class AbstractGroupModel(builder: GroupBuilder) : IGroupModel {
    protected var queryDevicesCallback: ITuyaDataCallback<List<GroupDeviceDetailBean>>? = null
    protected var queryDevicesByGroupCallback: ITuyaDataCallback<List<GroupDeviceDetailBean>>? = null
    protected var createGroupCallback: ITuyaDataCallback<IGroupResult>? = null
    protected var saveGroupCallback: ITuyaDataCallback<IGroupResult>? = null

    override fun onDestroy() {
        queryDevicesCallback = null
        queryDevicesByGroupCallback = null
        createGroupCallback = null
        saveGroupCallback = null
    }
}
