/*
 * Validates scene actions against devices and their gateways. Add actions are sent as dp commands
 * and confirmed by device reports, then grouped by gateway, given standard scene info and pushed
 * to the gateways. Delete actions go straight to the gateway clear step. Control runs execute →
 * monitorDeviceDpListener → sendGidSid → monitorGWListener, and each wait suspends on a listener
 * until every expected report arrives or a Timer fires. Outcomes collect in top-level mutable
 * collections that execute clears at its start, so they hold only the latest run.
 */
package com.tuya.smart.scene.core.domain.device

import android.text.TextUtils
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneValidateResultType
import com.tuya.smart.scene.model.constant.SendGidSidType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.ExtRepository
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The dispatcher is passed to UseCase. The repositories supply the dp checks and commands, the
 * gateway lookups, the standard info and the listener registration.
 */
class ValidateSceneUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val extRepository: ExtRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<ValidateSceneParameters, ValidateSceneResult>(dispatcher) {

    /**
     * Each add action ends in one of three places: success when a check passed or its device
     * reported in time, TIMEOUT when neither happened or no standard info came back, otherwise the
     * gateway's result code from sendGidSid.
     */
    override suspend fun execute(parameters: ValidateSceneParameters): ValidateSceneResult {
        // Clears the shared collections before anything runs; sendGidSid also clears gidSidResult
        // on each of its calls.
        allSuccessTask.clear()
        allFailTask.clear()
        executeDeviceSuccess.clear()
        gidSidResult.clear()
        parameters.sceneAddAction?.run {
            val executeSuccessActionList: MutableList<SceneAction> = mutableListOf()
            this.forEach {
                // Both checks are always evaluated
                val modeWR = extRepository.isModeWR(it.entityId, it.executorProperty)
                val deviceDpOk = extRepository.isDeviceDpOk(it.entityId, it.executorProperty)
                // An action passing either check counts as successful without waiting for its
                // device's report.
                if (modeWR || deviceDpOk) {
                    executeSuccessActionList.add(it)
                }
                // The dp is sent for every action, including ones already counted as successful,
                // so each device can answer during the wait below.
                extRepository.executeDeviceDp(it)
            }

            // Grouping by entityId gives distinct device ids, which monitorDeviceDpListener counts
            // against its reports.
            val deviceActionMap: MutableMap<String, MutableList<SceneAction>> = mutableMapOf()
            this.forEach {
                if (deviceActionMap.containsKey(it.entityId)) {
                    deviceActionMap[it.entityId]!!.add(it)
                } else {
                    deviceActionMap[it.entityId] = mutableListOf(it)
                }
            }

            // Waits for the devices to report their dp changes
            monitorDeviceDpListener(deviceActionMap.keys.toMutableList(), extRepository)

            // A pending action succeeds if any report from its device arrived. For example, if
            // device A with actions a1 and a2 reports once, both succeed, while the actions of a
            // silent device B become TIMEOUT failures.
            deviceActionMap.forEach { entry ->
                entry.value.forEach {
                    // The contains check relies on SceneAction equality, which also keeps an
                    // action already in the list from being added twice.
                    if (!executeSuccessActionList.contains(it)) {
                        if (executeDeviceSuccess.contains(entry.key)) {
                            executeSuccessActionList.add(it)
                        } else {
                            allFailTask.add(SceneZigbeeValidateDialogBean(it, SceneValidateResultType.VALIDATE_RESULT_TIMEOUT.type))
                        }
                    }
                }
            }

            if (executeSuccessActionList.isNotEmpty()) {

                // Actions without standard scene info, grouped by gateway id
                val gwIdList: MutableList<String> = ArrayList()
                val sceneActionMap: MutableMap<String, MutableList<SceneAction>> = mutableMapOf()
                executeSuccessActionList.forEach {
                    // Only actions lacking standard info need a gateway lookup. An action whose
                    // device getDevice cannot find stays in the success list without any info.
                    if (!it.containStandardSceneInfo()) {
                        extRepository.getDevice(it.entityId)?.run {
                            val gwId = this.communicationId
                            if (!gwIdList.contains(gwId)) {
                                gwIdList.add(gwId)
                            }

                            if (sceneActionMap[gwId] != null) {
                                sceneActionMap[gwId]!!.add(it)
                            } else {
                                sceneActionMap[gwId] = mutableListOf(it)
                            }
                        }
                    }
                }

                // All gateways are queried in one getStandardInfo call.
                if (gwIdList.size > 0) {
                    val standardInfoModelList = deviceRepository.getStandardInfo(gwIdList)
                    // With no standard info returned, the actions that lacked it are taken out of
                    // the success list and marked as timed out.
                    if (standardInfoModelList.isEmpty()) {
                        sceneActionMap.forEach {
                            it.value.forEach {
                                allFailTask.add(SceneZigbeeValidateDialogBean(it, SceneValidateResultType.VALIDATE_RESULT_TIMEOUT.type))
                            }
                        }
                        sceneActionMap.values.forEach { executeSuccessActionList.removeAll(it) }
                    } else {
                        // Each returned entry is matched to its gateway group by gwId and stored
                        // on every action in that group as [sid, gid, gwId].
                        standardInfoModelList.forEach { info ->
                            sceneActionMap[info.gwId]?.run {
                                this.forEach {
                                    it.standardSceneInfo = arrayOf(info.sid, info.gid, info.gwId)
                                }
                            }
                        }
                    }
                }
            }

            if (executeSuccessActionList.isNotEmpty()) {
                // A snapshot of the success list is passed to sendGidSid.
                sendGidSid(SendGidSidType.ACTION_TYPE_ADD.type, executeSuccessActionList.toList(), extRepository)
            }
        }

        // Delete actions skip the dp and standard-info steps and use whatever standardSceneInfo
        // they already carry.
        parameters.sceneDeleteAction?.run {
            sendGidSid(SendGidSidType.ACTION_TYPE_DELETE.type, this, extRepository)
        }

        // Iterating a copy lets items be removed from allSuccessTask without a
        // ConcurrentModificationException. When the add list is non-empty, a success whose action
        // also appears in the delete list is dropped.
        allSuccessTask.toList().forEach {
            if (parameters.sceneAddAction?.isNotEmpty() == true) {
                if (parameters.sceneDeleteAction?.contains(it.sceneAction) == true) {
                    allSuccessTask.remove(it)
                }
            }
        }

        return ValidateSceneResult(allSuccessTask, allFailTask)
    }
}

/**
 * Per-action outcomes of the latest run, appended by execute and sendGidSid and handed to
 * ValidateSceneResult.
 */
val allSuccessTask: MutableList<SceneZigbeeValidateDialogBean> = ArrayList()
val allFailTask: MutableList<SceneZigbeeValidateDialogBean> = ArrayList()

/**
 * Entity ids whose dp report arrived during monitorDeviceDpListener.
 */
val executeDeviceSuccess: MutableList<String> = ArrayList()

/**
 * Maps a device node id to the code its gateway reported, which may be null. Insertion order
 * follows report order.
 */
val gidSidResult: MutableMap<String, Int?> = LinkedHashMap()

/**
 * Groups actions by gateway and node, sends one add or clear request per gateway, waits for the
 * gateway reports, then turns each node's code into success or failure entries for its actions.
 */
suspend fun sendGidSid(actionType: Int, sceneActions: List<SceneAction>, extRepository: ExtRepository) {
    gidSidResult.clear()
    val gidSidInfoMap: MutableMap<String, StandardSceneInfo?> = LinkedHashMap()
    val gwIdCidsMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
    val deviceIdSceneActionsMap: MutableMap<String, MutableList<SceneAction>> = LinkedHashMap()
    for (it in sceneActions) {
        // An action whose gateway or node id cannot be resolved is skipped, so it gets neither a
        // success nor a failure entry.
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
        // The first action seen for a gateway supplies the StandardSceneInfo used for all of that
        // gateway's nodes.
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

    // One request per gateway carries all of its distinct node ids.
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
    // The timeout grows with the number of actions, not gateways.
    monitorGWListener(actionType, gwIdCidsMap, extRepository, sceneActions.size)

    // Only the success code goes to allSuccessTask. Any other reported code, including null,
    // becomes a failure that carries that code.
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

/**
 * Suspends until each gateway has sent a callback or the timer fires, and always resumes with an
 * empty string, which sendGidSid ignores. The results arrive only through gidSidResult.
 */
private suspend fun monitorGWListener(actionType: Int, gwIdCidsMap: MutableMap<String, MutableList<String>>, extRepository: ExtRepository, actionSize: Int): String {
    return suspendCancellableCoroutine<String> { cont ->
        val ti = Timer()
        // Timeout: 8 s base plus 2 s per action
        ti.schedule(object : TimerTask() {
            // The task cancels its own Timer, so the periodic schedule runs at most once.
            override fun run() {
                ti.cancel()
                // Synchronizing on cont and checking isActive ensures that only one of the timer
                // thread and the listener resumes.
                synchronized(cont) { if (cont.isActive) {
                    cont.resume("")
                    cont.cancel()
                } }
            }
        }, (8000 + (2000 * actionSize)).toLong(), (8000 + (2000 * actionSize)).toLong())
        // Counts every callback, whatever its type or gateway.
        var gwMount = 0
        extRepository.registerGwMqttListener { type, gwid, cids, cidsResults ->
            if (type != null && actionType == type) {
                if (cidsResults != null) {
                    val resultSize = cidsResults.size
                    // When the result array matches the gateway's node list in length, codes pair
                    // up by index. For example, nodes [n1, n2] with results [r1, r2] give n1→r1
                    // and n2→r2.
                    if (gwIdCidsMap.get(gwid) != null && resultSize == gwIdCidsMap.get(gwid)?.size) {
                        gwIdCidsMap.get(gwid)?.forEachIndexed { t, u ->
                            gidSidResult[u] = cidsResults[t]
                        }
                    } else {
                        // Otherwise, nodes listed in cids are marked successful. Unlisted nodes
                        // stay absent and later become GWTIMEOUT.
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

            // With 2 gateways, the wait ends at the second callback.
            gwMount++
            if (gwMount == gwIdCidsMap.keys.size) {
                ti.cancel()
                synchronized(cont) { if (cont.isActive) {
                    cont.resume("")
                    cont.cancel()
                } }
            }
        }
        // On cancellation the timer is stopped and the gateway listener removed. The also block
        // removes it after a normal resume.
        cont.invokeOnCancellation {
            ti.cancel()
            unRegisterGWListener(extRepository)
        }
    }.also { unRegisterGWListener(extRepository) }
}

private fun unRegisterGWListener(extRepository: ExtRepository) {
    extRepository.unRegisterGwMqttListener()
}

/**
 * Registers a dp listener per entity and suspends until every entity has reported or 8000 ms pass,
 * recording each reporter in executeDeviceSuccess.
 */
suspend fun monitorDeviceDpListener(entityIds: MutableList<String>, extRepository: ExtRepository): String {
    return suspendCancellableCoroutine<String> { cont ->
        val ti = Timer()
        // A fixed 8000 ms timeout that is independent of the device count.
        ti.schedule(object : TimerTask() {
            override fun run() {
                ti.cancel()
                synchronized(cont) { if (cont.isActive) {
                    cont.resume("")
                    cont.cancel()
                } }
            }
        }, 8000, 8000)
        entityIds.forEach {
            var entityId = it
            extRepository.registerDeviceListener(it) { eventId, data ->
                if (TextUtils.equals(entityId, eventId)) {
                    // The eventId equals entityId at this point, so the check-then-add keeps each
                    // entity at most once.
                    if (!executeDeviceSuccess.contains(eventId)) {
                        executeDeviceSuccess.add(entityId)
                    }
                }
                // Completion compares distinct reporters with entityIds.size. This works because
                // execute passes distinct map keys; for example, 3 devices finish on the third
                // distinct report.
                if (executeDeviceSuccess.size == entityIds.size) {
                    ti.cancel()
                    synchronized(cont) { if (cont.isActive) {
                        cont.resume("")
                        cont.cancel()
                    } }
                }
            }
        }
        // On cancellation the timer is stopped and every device listener is removed. The also
        // block does the same after a normal resume.
        cont.invokeOnCancellation {
            ti.cancel()
            entityIds.forEach {
                unRegisterDeviceDpListener(it,extRepository)
            }
        }
    }.also { entityIds.forEach { unRegisterDeviceDpListener(it, extRepository) } }
}

private fun unRegisterDeviceDpListener(devId: String,extRepository: ExtRepository) {
    extRepository.unRegisterDevListener(devId)
}
