/*
 * Lists devices for a standard SIG mesh group, creates the group in the cloud, and then adds and
 * removes member devices over the mesh. queryDevices and queryDevicesByGroup share one private
 * query and differ only in the group id they pass and the field they report to. createGroup first
 * asks the cloud for an empty group. It writes the returned id into the shared builder and then
 * runs saveGroup with the same callback. saveGroup therefore needs builder.groupId, addBeans and
 * removeBeans to be set before it is called. It reports progress several times through onSuccess,
 * and its final report is a MeshGroupResult.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.bean.MeshGroupFailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.MeshGroupResult
import com.tuya.group_usecase_api.core.result.ProcessGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.group.usecase.business.StandardBusiness
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.tuya.smart.group.usecase.model.MeshGroupDeviceListModel
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.GroupRespBean
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

/** A standard SIG mesh group: the cloud lists the product's devices and keeps the group; each device joins it over the mesh. */
class StandardSigMeshModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {
    /**
     * Both helpers are built on first use, so a model that only lists devices never builds the
     * mesh helper.
     */
    private val standardModel by lazy { GroupStandardWifiDeviceListModel() }
    private val meshModel by lazy { MeshGroupDeviceListModel() }

    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        // Passes -1 as the group id, where queryDevicesByGroup passes builder.groupId.
        query(-1) { queryDevicesCallback }
    }

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        query(builder.groupId) { queryDevicesByGroupCallback }
    }

    /**
     * The callback is a lambda read when the reply arrives, not when the request is sent. If
     * onDestroy has nulled the field by then, the reply is dropped.
     */
    private fun query(groupId: Long, callback: () -> ITuyaDataCallback<List<GroupDeviceDetailBean>>?) {
        standardModel.queryStandardGroupDeviceList(TyGroupCoreKit.getRelationId() ?: 0L, builder.productId, groupId, builder.meshId,
            object : ITuyaResultCallback<List<GroupDeviceBean>> {
                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    callback()?.onSuccess(result.toGroupDeviceDetail())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback()?.onError(errorCode, errorMessage)
                }
            })
    }

    /** The cloud makes the group (empty), then the chosen devices join it. */
    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        createGroupCallback = callback
        // The device list is empty: the group is made with no members, and devices join afterwards
        // through saveGroup.
        StandardBusiness.createZigbeeStandardGroup(TyGroupCoreKit.getRelationId() ?: -1, builder.groupName, builder.productId,
            builder.meshId, arrayListOf(), object : Business.ResultListener<GroupRespBean> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: GroupRespBean?, apiName: String?) {
                    createGroupCallback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: GroupRespBean?, apiName: String?) {
                    // With no response body the id falls back to -1, and saveGroup would then work
                    // on that id.
                    builder.groupId = bizResult?.id ?: -1
                    builder.localId = bizResult?.localId ?: ""
                    // The create callback is passed on and becomes saveGroupCallback. The page
                    // therefore receives progress and the final result through the callback it
                    // gave to createGroup.
                    createGroupCallback?.let { saveGroup(it) }
                }
            })
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        // The total counts adds and removes together. For example, 2 adds and 1 remove give a
        // total of 3, and the steps report 1, 2 and 3.
        val progress = ProcessGroupResult(builder.addBeans.size + builder.removeBeans.size)
        meshModel.operateDevice(TyGroupCoreKit.newGroupInstance(builder.groupId), builder.addBeans, builder.removeBeans,
            object : IMeshOperateGroupListener {
                override fun operateSuccess(bean: DeviceBean, index: Int) {
                    progress.setProcess(index)
                    saveGroupCallback?.onSuccess(progress)
                }

                // A failure advances progress just as a success does. Failed devices show up only
                // in the fail list of the final MeshGroupResult.
                override fun operateFail(bean: DeviceBean, index: Int) {
                    progress.setProcess(index)
                    saveGroupCallback?.onSuccess(progress)
                }

                override fun operateFinish(failList: ArrayList<MeshGroupFailBean>) {
                    saveGroupCallback?.onSuccess(MeshGroupResult(failList, builder.groupId))
                }
            })
    }
}
