/*
 * Lists the devices that can join a group, creates groups and saves their membership for three
 * kinds of group: Wi-Fi, standard Zigbee and plain Zigbee. The kind is picked from flags on the
 * device bean or on the group bean. The query methods write meshId into the shared builder and set
 * isStandardMode and isEditZigbeeGroup, and createGroup, saveGroup and updateGroupDeviceList later
 * read these, so a query should run before creating or saving. Zigbee membership changes go
 * through the gateway first, with add and delete calls. A final device-list sync then reports the
 * devices that failed in a ZigbeeGroupResult.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.CommonGroupResult
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.group.usecase.business.StandardBusiness
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.GroupRespBean
import com.tuya.smart.interior.event.GroupUpdateEventModel
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean
import com.tuya.smart.sdk.bean.GroupDeviceBean
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean
import java.util.ArrayList

/**
 * The builder is shared state: its devId, groupId, productId and device lists are read, and its
 * meshId, groupId and localId are overwritten as queries and creation succeed.
 */
class CommonModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {

    /**
     * Set to true only by the two query methods and never set back to false here, so once a
     * standard device or group has been queried, later creates and syncs stay on the standard
     * path.
     */
    private var isStandardMode = false
    /**
     * Created on first use, which only happens on the standard-group paths.
     */
    private val standardModel: GroupStandardWifiDeviceListModel by lazy { GroupStandardWifiDeviceListModel() }

    /**
     * Set to true by queryDevicesByGroup when the group is type 2, which makes saveGroup send add
     * and remove deltas instead of replacing the whole list.
     */
    var isEditZigbeeGroup = false

    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        // Results are delivered through this stored property, read when the response arrives, so
        // calling again before a reply sends the earlier reply to the newer callback.
        queryDevicesCallback = callback

        // An unknown devId is reported with an empty error code and nothing is queried.
        val deviceBean = TyGroupCoreKit.getDeviceBean(builder.devId) ?: run {
            callback.onError("", "device is null")
            return
        }
        // Copied into the builder so that later create, add and delete calls target the same mesh.
        builder.meshId = deviceBean.meshId

        // A device that is neither a ZigBee sub-device nor a 433 sub-device takes the Wi-Fi query.
        if (!deviceBean.isZigBeeSubDev && !deviceBean.is433SubDev) {
            TyGroupCoreKit.queryDeviceListToAddGroup(
                builder.groupId,
                builder.productId,
                object : ITuyaResultCallback<List<GroupDeviceBean>> {
                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesCallback?.onError(errorCode, errorMessage)
                    }

                })

        } else {
            val mProductBean = deviceBean.productBean
            // Standard mode needs a product bean that is present and supports standard groups;
            // otherwise the plain Zigbee query below is used.
            if (mProductBean != null && mProductBean.isSupportSGroup) {
                isStandardMode = true
                // If no relation id is available the method returns without calling either
                // callback method.
                val relationId = TyGroupCoreKit.getRelationId() ?: return
                // The group id slot gets -1 here, whereas queryDevicesByGroup passes
                // builder.groupId for an existing group.
                standardModel.queryStandardGroupDeviceList(relationId, deviceBean.productId, -1, builder.meshId, object : ITuyaResultCallback<List<GroupDeviceBean>> {
                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesCallback?.onError(errorCode, errorMessage)
                    }

                })
            } else {
                // Covers Zigbee and 433 sub-devices whose product lacks standard-group support.
                TyGroupCoreKit.queryZigbeeDeviceListToAddGroup(
                    builder.groupId,
                    builder.productId,
                    builder.meshId,
                    object : ITuyaResultCallback<List<GroupDeviceBean>> {

                        override fun onSuccess(result: List<GroupDeviceBean>?) {
                            queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            queryDevicesCallback?.onError(errorCode, errorMessage)
                        }

                    })
            }
        }
    }

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        // Works like queryDevices, but the path is decided by the stored group rather than by the
        // device, and results go to a separate stored callback.
        queryDevicesByGroupCallback = callback
        // A groupId with no cached group bean is reported as an error and nothing is queried.
        val groupBean = TyGroupCoreKit.getGroupBean(builder.groupId) ?: run {
            callback.onError("", "group is null")
            return
        }
        builder.meshId = groupBean.meshId

        // Group type 2 is a Zigbee group; every other type is handled as a Wi-Fi group
        if (groupBean.groupType != 2) {
            TyGroupCoreKit.queryDeviceListToAddGroup(
                builder.groupId,
                builder.productId,
                object : ITuyaResultCallback<List<GroupDeviceBean>> {
                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                    }
                })
        } else {
            // Marks this session as editing a Zigbee group so that saveGroup uses the add and
            // remove path.
            isEditZigbeeGroup = true
            if (groupBean.isStandard) {
                isStandardMode = true
                // As in queryDevices, a missing relation id ends the call with no callback.
                val relationId = TyGroupCoreKit.getRelationId() ?: return
                standardModel.queryStandardGroupDeviceList(relationId, groupBean.productId, builder.groupId, builder.meshId, object : ITuyaResultCallback<List<GroupDeviceBean>> {
                    override fun onSuccess(result: List<GroupDeviceBean>?) {
                        queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                    }

                })
            } else {
                TyGroupCoreKit.queryZigbeeDeviceListToAddGroup(
                    builder.groupId,
                    builder.productId,
                    builder.meshId,
                    object : ITuyaResultCallback<List<GroupDeviceBean>> {
                        override fun onSuccess(result: List<GroupDeviceBean>?) {
                            queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                        }

                    }
                )
            }

        }
    }

    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        // Wi-Fi groups are created together with their devices in one call; Zigbee groups are
        // first created empty and the devices from builder.addBeans are then added through the
        // gateway.
        createGroupCallback = callback

        val deviceBean = TyGroupCoreKit.getDeviceBean(builder.devId) ?: run {
            callback.onError("", "device is null")
            return
        }
        val addBeans = builder.addBeans
        // Only the device ids are sent; the order of addBeans is kept.
        val addDeviceIds = addBeans.map { it.devId }

        if (!deviceBean.isZigBeeSubDev && !deviceBean.is433SubDev) {
            TyGroupCoreKit.createGroup(
                deviceBean.productId,
                builder.groupName,
                addDeviceIds,
                object : ITuyaResultCallback<Long> {

                    override fun onSuccess(result: Long?) {
                        // A null id from the service is stored as -1, and that value is still
                        // reported as success.
                        builder.groupId = result ?: -1
                        createGroupCallback?.onSuccess(CommonGroupResult(builder.groupId))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        createGroupCallback?.onError(errorCode, errorMessage)
                    }

                })
        } else {
            // Depends on an earlier query call; without one the flag is false and the plain Zigbee
            // creation below runs.
            if (isStandardMode) {
                val relationId = TyGroupCoreKit.getRelationId()
                // A missing relation id is sent as -1, and the empty list means the group is
                // created without devices; they are added in onSuccess.
                StandardBusiness.createZigbeeStandardGroup(
                    relationId ?: -1,
                    builder.groupName,
                    builder.productId,
                    builder.meshId,
                    arrayListOf(),
                    object : Business.ResultListener<GroupRespBean> {
                        override fun onFailure(bizResponse: BusinessResponse?, bizResult: GroupRespBean?, apiName: String?) {
                            createGroupCallback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                        }

                        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: GroupRespBean?, apiName: String?) {
                            // A null result body ends the flow without any callback.
                            bizResult?.let {
                                it.resptime = bizResponse?.t ?: -1
                                // The new group is put in the local cache and an update event with
                                // an empty device list is posted before any devices are added.
                                TyGroupCoreKit.getTuyaGroupCache()?.addGroup(bizResult)
                                TuyaSmartSdk.getEventBus()!!
                                    .post(
                                        GroupUpdateEventModel(
                                            TyGroupCoreKit.getRelationId() ?: -1,
                                            bizResult.id, 0,
                                        ).apply { devIds = ArrayList<String>() })
                                // The id and localId must be in the builder before the add,
                                // because addGateWayZigbeeGroup and updateGroupDeviceList read
                                // builder.groupId.
                                builder.groupId = bizResult.id
                                builder.localId = bizResult.localId
                                onlyAddDeviceToZigbeeGroup(builder.localId, addDeviceIds, createGroupCallback)
                            }
                        }

                    }
                )
            } else {
                // Plain Zigbee creation takes the product and mesh from the device bean, not from
                // the builder.
                TyGroupCoreKit.createZigbeeGroup(deviceBean.productId, deviceBean.meshId, builder.groupName, object : ITuyaResultCallback<CloudZigbeeGroupCreateBean> {

                    override fun onSuccess(result: CloudZigbeeGroupCreateBean?) {
                        // A null result leaves groupId at -1, and the add step still runs with the
                        // fallback localId.
                        builder.groupId = result?.groupId ?: -1
                        builder.localId = result?.localId ?: ""
                        // The result of this add, including any failed devices, goes to the create
                        // callback.
                        onlyAddDeviceToZigbeeGroup(builder.localId, addDeviceIds, createGroupCallback)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        createGroupCallback?.onError(errorCode, errorMessage)
                    }
                })
            }

        }
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        // Only true after queryDevicesByGroup found a Zigbee group; creating a group does not set
        // it.
        if (isEditZigbeeGroup) {
            // A missing group bean ends the call with no callback.
            val groupBean = TyGroupCoreKit.getGroupBean(builder.groupId) ?: return
            val localId = groupBean.localId
            // Gateway add and delete calls need the group's localId, so an empty one is rejected
            // before any request.
            if (TextUtils.isEmpty(localId)) {
                callback.onError("", "localId  is empty")
                return
            }
            val addBeans = builder.addBeans
            val addDeviceIds = addBeans.map { it.devId }
            val removeBeans = builder.removeBeans
            val removeDeviceIds = removeBeans.map { it.devId }
            // Exactly one of the four paths runs, depending on which of the add and remove lists
            // are non-empty.
            if (addDeviceIds.isNotEmpty() && removeDeviceIds.isEmpty()) {
                onlyAddDeviceToZigbeeGroup(localId, addDeviceIds, saveGroupCallback)
            } else if (removeDeviceIds.isNotEmpty() && addDeviceIds.isEmpty()) {
                onlyDelDeviceToZigbeeGroup(builder.meshId, localId, removeDeviceIds, saveGroupCallback)
            } else if (addDeviceIds.isNotEmpty() && removeDeviceIds.isNotEmpty()) {
                addAndDelDeviceToZigbeeGroup(builder.meshId, localId, addDeviceIds, removeDeviceIds, saveGroupCallback)
            } else {
                // With nothing to add or remove, success is reported at once with empty failure
                // lists and no request is sent.
                saveGroupCallback?.onSuccess(ZigbeeGroupResult(arrayListOf(), arrayListOf(), null, builder.groupId))
            }
        } else {
            // For non-Zigbee groups the full selection replaces the membership in one call.
            val allSelectedBeans = builder.allSelectedBeans
            val deviceIds = allSelectedBeans.map { it.devId }

            TyGroupCoreKit.newGroupInstance(builder.groupId).updateDeviceList(deviceIds, object : IResultCallback {
                override fun onError(errorCode: String, errorMessage: String) {
                    saveGroupCallback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess() {
                    saveGroupCallback?.onSuccess(CommonGroupResult(builder.groupId))
                }
            })
        }
    }

    /**
     * A null result from addGateWayZigbeeGroup means every device was added, so the sync runs with
     * no failures; otherwise the failed ids become the add failures and are left out of the synced
     * list.
     */
    private fun onlyAddDeviceToZigbeeGroup(
        localId: String,
        addDeviceIds: List<String>,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        addGateWayZigbeeGroup(localId, addDeviceIds, object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>> {
            override fun onSuccess(result: Pair<ArrayList<String>, Map<String, Int>>?) {
                if (result == null) {
                    updateGroupDeviceList(arrayListOf(), arrayListOf(), null, callback)
                } else {
                    updateGroupDeviceList(result.first ?: arrayListOf(), arrayListOf(), null, callback)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * Failed removals are passed as delete failures, so updateGroupDeviceList keeps those devices
     * in the synced list.
     */
    private fun onlyDelDeviceToZigbeeGroup(
        meshId: String,
        localId: String,
        removeDeviceIds: List<String>,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        delDeviceToGroup(meshId, localId, removeDeviceIds, object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>> {
            override fun onSuccess(result: Pair<ArrayList<String>, Map<String, Int>>?) {
                if (result == null) {
                    updateGroupDeviceList(arrayListOf(), arrayListOf(), null, callback)
                } else {
                    updateGroupDeviceList(arrayListOf(), result.first ?: arrayListOf(), null, callback)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }
        })
    }

    private fun addAndDelDeviceToZigbeeGroup(
        meshId: String,
        localId: String,
        addDeviceIds: List<String>,
        removeDeviceIds: List<String>,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        // Removal runs first and addition second. An error from the removal stops both steps,
        // while an error from the addition still saves the group list using the removal failures,
        // with every device to add counted as failed.
        delDeviceToGroup(meshId, localId, removeDeviceIds, object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>> {
            override fun onSuccess(delResult: Pair<ArrayList<String>, Map<String, Int>>?) {
                // A null delete result means every removal succeeded.
                val delFailList = delResult?.first ?: arrayListOf()
                addGateWayZigbeeGroup(localId, addDeviceIds, object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>> {
                    override fun onSuccess(addResult: Pair<ArrayList<String>, Map<String, Int>>?) {
                        val addFailList = addResult?.first ?: arrayListOf()
                        // Delete error codes are added last, so they replace add codes for the
                        // same device; for example add {d1=1} and delete {d1=2} give {d1=2}.
                        val errorCodes = hashMapOf<String, Int>()
                        errorCodes.putAll(addResult?.second ?: hashMapOf())
                        errorCodes.putAll(delResult?.second ?: hashMapOf())
                        // The device list is synced even when both steps report failures.
                        updateGroupDeviceList(addFailList, delFailList, errorCodes, callback)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        // Only the delete error codes are passed, because the failed add call gave
                        // no per-device codes.
                        updateGroupDeviceList(addDeviceIds, delFailList, delResult?.second, callback)
                    }
                })
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * A null result tells the caller that every device was added; a non-null pair holds the failed
     * ids and the service's error-code map. If no Zigbee group instance is returned, or the result
     * is null, neither callback method is called.
     */
    internal fun addGateWayZigbeeGroup(
        localId: String,
        addDeviceIds: List<String>,
        callback: ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>>?
    ) {
        TyGroupCoreKit.newZigbeeGroupInstance(builder.groupId)?.addDeviceToGroup(builder.meshId, addDeviceIds, localId, object : ITuyaResultCallback<ZigbeeGroupCreateResultBean> {

            override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                result?.let {
                    val failureList = arrayListOf<String>()
                    // Copies the failure ids into a new ArrayList, which is the type the Pair
                    // declares.
                    if (it.failure != null && it.failure.size > 0) {
                        failureList.addAll(it.failure)
                    }
                    if (failureList.isNotEmpty()) {
                        callback?.onSuccess(Pair(failureList, it.errorCode))
                    } else {
                        callback?.onSuccess(null)
                    }
                }

            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }

        })
    }

    /**
     * Works the same way as addGateWayZigbeeGroup but removes devices, and it takes the mesh id as
     * a parameter instead of reading the builder.
     */
    private fun delDeviceToGroup(
        meshId: String,
        localId: String,
        removeDeviceIds: List<String>,
        callback: ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>>?
    ) {
        TyGroupCoreKit.newZigbeeGroupInstance(builder.groupId)?.delDeviceToGroup(meshId, removeDeviceIds, localId, object : ITuyaResultCallback<ZigbeeGroupCreateResultBean> {

            override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                result?.let {
                    val failureList = arrayListOf<String>()
                    if (it.failure != null && it.failure.size > 0) {
                        failureList.addAll(it.failure)
                    }
                    if (failureList.isNotEmpty()) {
                        callback?.onSuccess(Pair(failureList, it.errorCode))
                    } else {
                        callback?.onSuccess(null)
                    }
                }

            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }

        })
    }

    /**
     * Rebuilds the final membership from the selected devices and the gateway failures, saves it,
     * and reports both failure lists with groupId. Example: selected [a, b, c], add failures [c]
     * and delete failures [d] give [a, b, d]. A missing relation id ends the call with no
     * callback.
     */
    internal fun updateGroupDeviceList(
        addFailList: List<String>,
        delFailList: List<String>,
        errorCodes: Map<String, Int>?,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        val relationId = TyGroupCoreKit.getRelationId() ?: return
        val allSelectedBeans = builder.allSelectedBeans
        // Devices that failed to be added are dropped, devices that failed to be removed stay in the group
        val deviceIds = allSelectedBeans.map { it.devId }.toMutableList()
        // remove drops only the first matching entry, so a device that appears twice in the
        // selection stays in the list once.
        addFailList.forEach { if (deviceIds.contains(it)) deviceIds.remove(it) }
        delFailList.forEach { deviceIds.add(it) }
        // Standard groups are saved through the standard model; other groups are saved through the
        // Zigbee group instance.
        if (isStandardMode) {
            standardModel.saveDevicesToWifiGroup(TyGroupCoreKit.getRelationId() ?: 0L, deviceIds, builder.groupId, object : ITuyaResultCallback<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    callback?.onSuccess(ZigbeeGroupResult(addFailList, delFailList, errorCodes, builder.groupId))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }

            })
        } else {
            // If no Zigbee group instance is returned, the sync is skipped and the callback is
            // never called.
            TyGroupCoreKit.newZigbeeGroupInstance(builder.groupId)?.updateGroupDeviceList(relationId, deviceIds, object : IResultCallback {
                override fun onSuccess() {
                    callback?.onSuccess(ZigbeeGroupResult(addFailList, delFailList, errorCodes, builder.groupId))
                }

                override fun onError(code: String?, error: String?) {
                    callback?.onError(code, error)
                }

            })
        }
    }
}
