package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.repository.api.DeviceRepository

/**
 * Devices as scenes use them. The SDK's devices keep no gateway-held local scenes, so no gateway
 * has standard scene info to give.
 */
class DefaultDeviceRepository(private val sceneService: ISceneService) : DeviceRepository {
    override suspend fun getStandardInfo(gwIds: List<String>): List<StandardSceneInfo> = emptyList()
}
