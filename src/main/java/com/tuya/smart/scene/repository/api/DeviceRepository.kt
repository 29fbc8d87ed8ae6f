package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.device.StandardSceneInfo

/** Devices as scenes use them: the gateways' standard scene info for local scenes. */
interface DeviceRepository {
    suspend fun getStandardInfo(gwIds: List<String>): List<StandardSceneInfo>
}
