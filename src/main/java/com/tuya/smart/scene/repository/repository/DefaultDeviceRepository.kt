/*
 * Turns the scene service's device-list and data-point calls into suspend functions, one
 * suspendCoroutine per call, each resumed by the generic DeviceCallback. DeviceCallback is
 * stricter than the condition callbacks, because a null success also fails. Callers therefore get
 * either a non-null value or an exception, never null.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.repository.api.DeviceRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Devices as scenes use them, from the scene service's device calls. The SDK's devices keep no gateway-held local
 * scenes, so no gateway has standard scene info to give. A failed answer is an error.
 */
class DefaultDeviceRepository(private val sceneService: ISceneService) : DeviceRepository {
    override suspend fun getStandardInfo(gwIds: List<String>): List<StandardSceneInfo> = emptyList()

    /**
     * DeviceCallback's type argument is inferred from this function's return type, List<String>,
     * so the service's callback must deliver that type.
     */
    override suspend fun loadConditionDeviceList(relationId: Long): List<String> = suspendCoroutine {
        sceneService.deviceService().getConditionDeviceIdList(relationId, DeviceCallback(it))
    }

    override suspend fun loadLockDeviceList(relationId: Long): List<String> = suspendCoroutine {
        sceneService.deviceService().getLockDeviceIdList(relationId, DeviceCallback(it))
    }

    override suspend fun loadFaceDeviceList(relationId: Long): List<String> = suspendCoroutine {
        sceneService.deviceService().getFaceDeviceIdList(relationId, DeviceCallback(it))
    }

    /**
     * Action devices come back as one ActionDeviceGroupId object rather than a list, and
     * DeviceCallback is typed to that object here.
     */
    override suspend fun loadActionDeviceList(relationId: Long): ActionDeviceGroupId = suspendCoroutine {
        sceneService.deviceService().getActionDeviceIdList(relationId, DeviceCallback(it))
    }

    override suspend fun loadConditionDeviceDpList(deviceId: String): List<DeviceConditionData> = suspendCoroutine {
        sceneService.deviceService().getConditionDeviceDpAll(deviceId, DeviceCallback(it))
    }

    override suspend fun loadActionDeviceDpList(deviceId: String): List<ActionDeviceDataPointList> = suspendCoroutine {
        sceneService.deviceService().getActionDeviceDpAll(deviceId, DeviceCallback(it))
    }

    /**
     * Groups are addressed by a Long id, while the device calls above take a String id.
     */
    override suspend fun loadActionGroupDpList(groupId: Long): List<ActionDeviceDataPointList> = suspendCoroutine {
        sceneService.deviceService().getActionGroupDpAll(groupId, DeviceCallback(it))
    }
}

/**
 * Private at top level, so only this file can use it; being generic, one class serves every call
 * in the repository.
 */
private class DeviceCallback<T>(private val continuation: Continuation<T>) : IResultCallback<T> {
    override fun onSuccess(result: T?) {
        // A null result throws IllegalStateException("no answer") instead of resuming, because T
        // is non-null at each use above.
        if (result != null) continuation.resume(result) else continuation.resumeWithException(IllegalStateException("no answer"))
    }

    /**
     * Prefers the message and falls back to the code; if both are null the exception carries no
     * message.
     */
    override fun onError(errorCode: String?, errorMessage: String?) =
        continuation.resumeWithException(RuntimeException(errorMessage ?: errorCode))
}
