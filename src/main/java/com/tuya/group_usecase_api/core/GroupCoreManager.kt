/*
 * Builds the model a group page drives. newGroupInstance picks the model for the given GroupType,
 * builds it on the shared GroupBuilder and wraps it in ProxyGroupModel. The proxy forwards create,
 * save, query and destroy calls to that model, and reads the builder's lists and group id to
 * answer the rest itself.
 */
package com.tuya.group_usecase_api.core

import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.group_usecase_api.core.model.IProxyGroupModel
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.smart.group.usecase.groupmodel.model.BeaconModel
import com.tuya.smart.group.usecase.groupmodel.model.CommonModel
import com.tuya.smart.group.usecase.groupmodel.model.StandardSigMeshModel
import com.tuya.smart.sdk.api.ITuyaDataCallback

/** Hands a group page the model of its kind of group. */
object GroupCoreManager {
    /**
     * The when covers every GroupType, so a new type fails to compile until it gets a model here.
     */
    fun newGroupInstance(type: GroupType, builder: GroupBuilder): IGroupModel = ProxyGroupModel(
        builder, when (type) {
            GroupType.STANDARD_SIGMESH -> StandardSigMeshModel(builder)
            GroupType.BEACON -> BeaconModel(builder)
            GroupType.COMMON -> CommonModel(builder)
        }
    )

    /** A new group lists the devices that may join; an existing one lists its own devices too, checked. */
    private class ProxyGroupModel(private val builder: GroupBuilder, private val model: IGroupModel) : IProxyGroupModel {
        // Stays true until setAllSelectedBeans yields a device to add or remove. For example,
        // choosing exactly the group's current members keeps it true.
        override val isDataEmpty: Boolean get() = builder.addBeans.isEmpty() && builder.removeBeans.isEmpty()

        // The group id is checked on each call, so once it changes from -1 the same proxy queries
        // by group.
        override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) =
            if (builder.groupId == -1L) model.queryDevices(callback) else model.queryDevicesByGroup(callback)

        override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) = model.queryDevicesByGroup(callback)

        override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) = model.createGroup(callback)

        override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) = model.saveGroup(callback)

        override fun onDestroy() = model.onDestroy()
    }
}
