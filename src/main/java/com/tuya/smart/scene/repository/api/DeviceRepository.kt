package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.StandardSceneInfo

/**
 * Devices as scenes use them: the gateways' standard scene info for local scenes, the devices a condition or an
 * action may use, and their data points.
 */
interface DeviceRepository {
    suspend fun getStandardInfo(gwIds: List<String>): List<StandardSceneInfo>

    suspend fun loadConditionDeviceList(relationId: Long): List<String>

    suspend fun loadLockDeviceList(relationId: Long): List<String>

    suspend fun loadFaceDeviceList(relationId: Long): List<String>

    suspend fun loadActionDeviceList(relationId: Long): ActionDeviceGroupId

    suspend fun loadConditionDeviceDpList(deviceId: String): List<DeviceConditionData>

    suspend fun loadActionDeviceDpList(deviceId: String): List<ActionDeviceDataPointList>

    suspend fun loadActionGroupDpList(groupId: Long): List<ActionDeviceDataPointList>
}
