/*
 * Implements ExtRepository by forwarding every member except the scene-style pair to
 * sceneService.extService(). The only state kept here is a scene style held in a StateFlow,
 * written solely through setSceneStyle. Device queries, dp checks and group membership return the
 * ext service's answer directly. Listener lambdas are passed through unchanged, so callers must
 * pair each register call with its unregister call. Callback-based fetches become suspend
 * functions: banner and style use suspendCoroutine with callbacks that may resume with null, while
 * push list, left time and contacts use a cancellable continuation whose Callback fails on null.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.sdk.bean.DeviceBean

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class DefaultExtRepository @Inject constructor(
    private val sceneService: ISceneService
) : ExtRepository {

    /**
     * Starts as null and changes only through setSceneStyle; getSceneStyle() below fetches a style
     * but never writes it here.
     */
    private val _sceneStyle = MutableStateFlow<SceneStyle?>(null)

    /**
     * Read-only view of the backing flow. A new collector gets the current value at once, then
     * each later value that differs from the previous one.
     */
    override val sceneStyle: StateFlow<SceneStyle?>
        get() = _sceneStyle

    override fun setSceneStyle(sceneStyle: SceneStyle?) {
        // Assigning a value equal to the current one emits nothing, because StateFlow skips equal
        // values; null clears the style.
        _sceneStyle.value = sceneStyle
    }

    override fun isModeWR(devId: String, executorProperty: Map<String, Any>): Boolean {
        return sceneService.extService().isModeWR(devId, executorProperty)
    }

    override fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Boolean {
        return sceneService.extService().isDeviceDpOk(devId, executorProperty)
    }

    override fun executeDeviceDp(action: SceneAction) {
        sceneService.extService().executeDeviceDp(action)
    }

    override fun getDevice(deviceId: String): DeviceBean? {
        return sceneService.extService().getDevice(deviceId)
    }

    override fun getDeviceCommunication(deviceId: String): String? {
        return sceneService.extService().getDeviceCommunication(deviceId)
    }

    override fun getDeviceNodeId(deviceId: String): String? {
        return sceneService.extService().getDeviceNodeId(deviceId)
    }

    override fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        sceneService.extService().addGidSid(cids, sidGid)
    }

    override fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        sceneService.extService().clearGidSid(cids, sidGid)
    }

    override fun registerGwMqttListener(
        listener: (dps: Int?, devId: String?, failedDevIds: MutableList<String?>?, failedDpIds: MutableList<Int?>?) -> Unit?,
    ) {
        // The repository keeps no reference to the listener. The matching unregister call takes no
        // argument, so removal is left entirely to the ext service.
        sceneService.extService().registerGwMqttListener(listener)
    }

    override fun unRegisterGwMqttListener() {
        sceneService.extService().unRegisterGwMqttListener()
    }

    override fun registerDeviceListener(
        deviceId: String,
        listener: (devId: String?, dps: String?) -> Unit?,
    ) {
        // Registration is keyed by deviceId, and unRegisterDevListener must be called with the
        // same id.
        sceneService.extService().registerDeviceListener(deviceId, listener)
    }

    override fun unRegisterDevListener(deviceId: String) {
        sceneService.extService().unRegisterDevListener(deviceId)
    }

    override fun groupHasDevice(
        action: SceneAction,
        deviceId: String
    ): Boolean {
        return sceneService.extService().groupHasDevice(action, deviceId)
    }

    /**
     * The result type is inferred as BannerList? from GuideBannerAllCallback's continuation.
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until the callback
     * fires.
     */
    override suspend fun getGuideBannerAll() = suspendCoroutine { continuation ->
        sceneService.extService()
            .getGuideBannerAll(GuideBannerAllCallback(continuation))
    }

    /**
     * The fetched style is only returned. To update the sceneStyle flow, the caller must pass the
     * result to setSceneStyle.
     */
    override suspend fun getSceneStyle() = suspendCoroutine { continuation ->
        sceneService.extService()
            .getSceneStyle(SceneStyleCallback(continuation))
    }



    /**
     * If the caller is cancelled, the coroutine resumes at once with CancellationException and any
     * later callback result is dropped. No cancellation handler is registered, so the service
     * request itself keeps running.
     */
    override suspend fun getPushList(): List<com.tuya.smart.scene.model.action.PushItemData> =
        kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
            sceneService.extService().getPushServices(Callback(continuation))
        }

    /**
     * kind is forwarded unchanged, and the answer arrives through the same null-rejecting
     * Callback.
     */
    override suspend fun getServiceLeftTime(kind: String): com.tuya.smart.scene.model.action.ServiceLeftTime =
        kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
            sceneService.extService().getServiceLeftTime(kind, Callback(continuation))
        }

    override suspend fun getPushContacts(): String = kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        sceneService.extService().getPushContacts(Callback(continuation))
    }

    /** Hands the cloud's answer to the waiting call; an error or an empty answer fails it. */
    private class Callback<T>(private val continuation: kotlinx.coroutines.CancellableContinuation<T>) :
        com.tuya.smart.scene.api.IResultCallback<T> {
        override fun onSuccess(result: T?) {
            result?.let { continuation.resumeWith(kotlin.Result.success(it)) }
                ?: continuation.resumeWith(kotlin.Result.failure(Exception("Not Result")))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            // Only errorMessage reaches the exception and errorCode is dropped; a null message
            // gives an exception with a null message.
            continuation.resumeWith(kotlin.Result.failure(Exception(errorMessage)))
        }
    }
}
