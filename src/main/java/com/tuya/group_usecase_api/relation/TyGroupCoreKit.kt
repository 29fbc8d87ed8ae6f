/*
 * Wraps TuyaHomeSdk's data cache and home instances for the group code. Every home-scoped call
 * looks up the home id again through getCurrentHomeId, so switching homes changes later results.
 * That id is 0 when the family service is not found. Lookups fall back to null or an empty list
 * when the cache has no such home, group or device, and the create and query calls hand their
 * callbacks straight to an SDK home instance.
 */
package com.tuya.group_usecase_api.relation

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaWifiGroup
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean
import com.tuya.smart.home.sdk.builder.GroupCreateBuilder
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

/** What the group pages read from the SDK: devices, groups, the current home and its rooms. */
object TyGroupCoreKit {
    /**
     * A null id returns null without asking the SDK.
     */
    fun getDeviceBean(devId: String?): DeviceBean? = devId?.let { TuyaHomeSdk.getDataInstance().getDeviceBean(it) }

    fun getGroupBean(groupId: Long): GroupBean? = TuyaHomeSdk.getDataInstance().getGroupBean(groupId)

    fun newWifiGroupInstance(): ITuyaWifiGroup = TuyaHomeSdk.newWifiGroupInstance()

    fun newWifiGroupInstance(groupId: Long): ITuyaWifiGroup = TuyaHomeSdk.newWifiGroupInstance(groupId)

    /** The home the app shows, as its family service tells. */
    fun getCurrentHomeId(): Long =
        MicroContext.findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)
            ?.currentHomeId ?: 0

    fun newZigbeeGroupInstance(): TuyaHomeSdk.ZigbeeGroup = TuyaHomeSdk.newZigbeeGroupInstance()

    /** The current home's devices in the mesh. */
    fun getMeshDeviceList(meshId: String?): List<DeviceBean> =
        TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId())?.deviceList?.filter { it.meshId == meshId } ?: emptyList()

    /** The current home's device of the mesh with the node id; null when there is none. */
    fun getSubDeviceBeanByNodeId(meshId: String?, nodeId: String?): DeviceBean? =
        getMeshDeviceList(meshId).firstOrNull { it.nodeId == nodeId }

    /**
     * Null when the cache holds no home for the current id.
     */
    fun getHomeName(): String? = TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId())?.name

    /**
     * Returns the first room whose device ids contain devId. It is null when no room does or when
     * the home is missing.
     */
    fun getRoomName(devId: String?): String? =
        TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId())?.rooms?.firstOrNull { it.devIds.contains(devId) }?.name

    // Mesh, beacon and gateway groups, in the current home (the group's relation)

    fun getRelationId(): Long? = getCurrentHomeId().takeIf { it != 0L }

    /**
     * Gives an empty list rather than null when the home is missing, so callers can iterate
     * without checks.
     */
    fun getHomeDeviceList(): List<DeviceBean> =
        TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId())?.deviceList ?: emptyList()

    /** The group's devices; null when there is no such group. */
    fun getGroupDeviceList(groupId: Long): List<DeviceBean>? =
        getGroupBean(groupId)?.devIds?.mapNotNull { getDeviceBean(it) }

    /**
     * Devices without a biz prop bean are dropped, so this list can be shorter than
     * getHomeDeviceList.
     */
    fun getDeviceBizPropList(): List<DeviceBizPropBean> = getHomeDeviceList().mapNotNull { it.deviceBizPropBean }

    fun getTuyaGroupCache(): TuyaHomeSdk.DataInstance? = TuyaHomeSdk.getDataInstance()

    fun newGroupInstance(groupId: Long): TuyaHomeSdk.Group = TuyaHomeSdk.newGroupInstance(groupId)

    fun newZigbeeGroupInstance(groupId: Long): TuyaHomeSdk.ZigbeeGroup? = TuyaHomeSdk.newZigbeeGroupInstance(groupId)

    /**
     * Targets the home id carried by the builder, unlike the create and query calls below, which
     * use getCurrentHomeId.
     */
    fun createCommonGroup(builder: GroupCreateBuilder, callback: ITuyaResultCallback<Long>) =
        TuyaHomeSdk.newHomeInstance(builder.homeId).createCommonGroup(builder, callback)

    fun createGroup(productId: String, name: String, devIds: List<String>, callback: ITuyaResultCallback<Long>) =
        TuyaHomeSdk.newHomeInstance(getCurrentHomeId()).createGroup(productId, name, devIds, callback)

    fun createZigbeeGroup(productId: String, meshId: String, name: String, callback: ITuyaResultCallback<CloudZigbeeGroupCreateBean>) =
        TuyaHomeSdk.newHomeInstance(getCurrentHomeId()).createZigbeeGroup(productId, meshId, name, callback)

    /**
     * When the family service is not found, the current home id is 0, and that is the id this call
     * and the other home-scoped calls pass on.
     */
    fun queryDeviceListToAddGroup(groupId: Long, productId: String, callback: ITuyaResultCallback<List<GroupDeviceBean>>) =
        TuyaHomeSdk.newHomeInstance(getCurrentHomeId()).queryDeviceListToAddGroup(groupId, productId, callback)

    fun queryZigbeeDeviceListToAddGroup(groupId: Long, productId: String, meshId: String, callback: ITuyaResultCallback<List<GroupDeviceBean>>) =
        TuyaHomeSdk.newHomeInstance(getCurrentHomeId()).queryZigbeeDeviceListToAddGroup(groupId, productId, meshId, callback)
}
