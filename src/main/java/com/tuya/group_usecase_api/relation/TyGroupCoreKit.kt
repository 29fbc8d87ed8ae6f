package com.tuya.group_usecase_api.relation

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaWifiGroup
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

/** What the group pages read from the SDK: devices, groups, the current home and its rooms. */
object TyGroupCoreKit {
    fun getDeviceBean(devId: String?): DeviceBean? = devId?.let { TuyaHomeSdk.getDataInstance().getDeviceBean(it) }

    fun getGroupBean(groupId: Long): GroupBean? = TuyaHomeSdk.getDataInstance().getGroupBean(groupId)

    fun newWifiGroupInstance(): ITuyaWifiGroup = TuyaHomeSdk.newWifiGroupInstance()

    fun newWifiGroupInstance(groupId: Long): ITuyaWifiGroup = TuyaHomeSdk.newWifiGroupInstance()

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

    fun getHomeName(): String? = TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId())?.name

    fun getRoomName(devId: String?): String? =
        TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId())?.rooms?.firstOrNull { it.devIds.contains(devId) }?.name
}
