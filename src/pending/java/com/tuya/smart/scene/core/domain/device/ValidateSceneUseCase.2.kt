package com.tuya.smart.scene.core.domain.device

import android.text.TextUtils
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneValidateResultType
import com.tuya.smart.scene.model.constant.SendGidSidType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.repository.api.ExtRepository
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shared across calls: sendGidSid only appends to these lists and never clears them.
 */
val allSuccessTask: MutableList<SceneZigbeeValidateDialogBean> = ArrayList()
val allFailTask: MutableList<SceneZigbeeValidateDialogBean> = ArrayList()

val executeDeviceSuccess: MutableList<String> = ArrayList()

/**
 * Maps a device node id to the result code reported by its gateway.
 */
val gidSidResult: MutableMap<String, Int> = LinkedHashMap()

suspend fun sendGidSid(actionType: Int, sceneActions: List<SceneAction>, extRepository: ExtRepository) {
    val gidSidInfoMap: MutableMap<String, StandardSceneInfo?> = LinkedHashMap()
    val gwIdCidsMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
    val deviceIdSceneActionsMap: MutableMap<String, MutableList<SceneAction>> = LinkedHashMap()
    for (it in sceneActions) {
        // Actions with no gateway or node id are skipped, so they appear in neither the success
        // nor the fail list.
        var gwId = extRepository.getDeviceCommunication(it.getEntityId()) ?: continue
        var deviceId = extRepository.getDeviceNodeId(it.getEntityId()) ?: continue
        var deviceIds: MutableList<String>? = gwIdCidsMap.get(gwId)
        if (deviceIds == null) {
            deviceIds = ArrayList()
            deviceIds.add(deviceId)
            gwIdCidsMap.put(gwId, deviceIds)
        } else {
            if (!deviceIds.contains(deviceId)) {
                deviceIds.add(deviceId)
            }
        }
        // Each gateway uses the scene info of the first action seen for it; later actions on that
        // gateway do not change it.
        var standardSceneInfo = gidSidInfoMap.get(gwId)
        if (standardSceneInfo == null) {
            standardSceneInfo = StandardSceneInfo(it.standardSceneInfo)
            gidSidInfoMap.put(gwId, standardSceneInfo)
        }
        var actions = deviceIdSceneActionsMap.get(deviceId)
        if (actions == null) {
            actions = ArrayList()
            actions.add(it)
            deviceIdSceneActionsMap.put(deviceId, actions)
        } else {
            if (!actions.contains(it)) {
                actions.add(it)
            }
        }
    }

    // Action types other than add or delete send nothing, but the wait below still runs.
    for (it in gwIdCidsMap.entries) {
        var gwId = it.key
        var deviceIds = it.value
        var standardSceneInfo = gidSidInfoMap.get(gwId) ?: continue
        if (actionType == SendGidSidType.ACTION_TYPE_ADD.type) {
            extRepository.addGidSid(deviceIds, standardSceneInfo)
        } else {
            if (actionType == SendGidSidType.ACTION_TYPE_DELETE.type) {
                extRepository.clearGidSid(deviceIds, standardSceneInfo)
            }
        }
    }
    // Suspends until every gateway has answered or the timeout fires; gidSidResult is read only
    // after that.
    monitorGWListener(actionType, gwIdCidsMap, extRepository, sceneActions.size)

    for ((key, value) in gidSidResult) {
        if (value == SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type) {
            deviceIdSceneActionsMap.get(key)?.forEach {
                allSuccessTask.add(SceneZigbeeValidateDialogBean(it, value))
            }
        } else {
            deviceIdSceneActionsMap.get(key)?.forEach {
                allFailTask.add(SceneZigbeeValidateDialogBean(it, value))
            }
        }
    }
    // Devices the gateways never reported on are treated as timed out
    for ((key, value) in deviceIdSceneActionsMap) {
        if (!gidSidResult.containsKey(key)) {
            value.forEach {
                allFailTask.add(SceneZigbeeValidateDialogBean(it, SceneValidateResultType.VALIDATE_RESULT_GWTIMEOUT.type))
            }
        }
    }

}

private suspend fun monitorGWListener(actionType: Int, gwIdCidsMap: MutableMap<String, MutableList<String>>, extRepository: ExtRepository, actionSize: Int): String {
    return suspendCancellableCoroutine { cont ->
        val ti = Timer()
        // Timeout: 8 s base plus 2 s per action
        ti.schedule(object : TimerTask() {
            override fun run() {
                ti.cancel()
                if (cont.isActive) {
                    cont.resume("")
                    cont.cancel()
                }
            }
        }, (8000 + (2000 * actionSize)).toLong(), (8000 + (2000 * actionSize)).toLong())
        var gwMount = 0
        extRepository.registerGwMqttListener { type, gwid, cids, cidsResults ->
            if (type != null && actionType == type) {
                if (cidsResults != null) {
                    val resultSize = cidsResults.size
                    // Result codes are matched to device ids by position, and only when the counts
                    // match. Otherwise, devices listed in cids are marked as successes.
                    if (gwIdCidsMap.get(gwid) != null && resultSize == gwIdCidsMap.get(gwid)?.size) {
                        gwIdCidsMap.get(gwid)?.forEachIndexed { t, u ->
                            gidSidResult[u] = cidsResults[t]
                        }
                    } else {
                        gwIdCidsMap.get(gwid)?.forEach {
                            if (cids?.contains(it) == true) {
                                gidSidResult[it] = SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type
                            }
                        }
                    }
                } else {
                    gwIdCidsMap.get(gwid)?.forEach {
                        if (cids?.contains(it) == true) {
                            gidSidResult[it] = SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type
                        }
                    }
                }
            }

            // Every callback counts, even one whose type does not match, so the wait ends after as
            // many callbacks as there are gateways.
            gwMount++
            if (gwMount == gwIdCidsMap.keys.size) {
                ti.cancel()
                if (cont.isActive) {
                    cont.resume("")
                    cont.cancel()
                }
            }
        }
        // Runs on cancellation only. It stops the timer and removes the gateway listener.
        cont.invokeOnCancellation {
            ti.cancel()
            unRegisterGWListener(extRepository)
        }
    }
}

private fun unRegisterGWListener(extRepository: ExtRepository) {
    extRepository.unRegisterGwMqttListener()
}

suspend fun monitorDeviceDpListener(entityIds: MutableList<String>, extRepository: ExtRepository): String {
    return suspendCancellableCoroutine { cont ->
        val ti = Timer()
        // A fixed 8000 ms wait, whatever the number of entities.
        ti.schedule(object : TimerTask() {
            override fun run() {
                ti.cancel()
                if (cont.isActive) {
                    cont.resume("")
                    cont.cancel()
                }
            }
        }, 8000, 8000)
        entityIds.forEach {
            var entityId = it
            extRepository.registerDeviceListener(it) { eventId, data ->
                if (TextUtils.equals(entityId, eventId)) {
                    if (!executeDeviceSuccess.contains(eventId)) {
                        executeDeviceSuccess.add(entityId)
                    }
                }
                // Completes once the shared list holds as many ids as entityIds, counting ids
                // already added by earlier calls.
                if (executeDeviceSuccess.size == entityIds.size) {
                    ti.cancel()
                    if (cont.isActive) {
                        cont.resume("")
                        cont.cancel()
                    }
                }
            }
        }
        cont.invokeOnCancellation {
            ti.cancel()
            entityIds.forEach {
                unRegisterDeviceDpListener(it,extRepository)
            }
        }
    }
}

private fun unRegisterDeviceDpListener(devId: String,extRepository: ExtRepository) {
    extRepository.unRegisterDevListener(devId)
}
