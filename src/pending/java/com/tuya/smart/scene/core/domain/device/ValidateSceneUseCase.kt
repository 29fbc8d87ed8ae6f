package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneValidateResultType
import com.tuya.smart.scene.model.constant.SendGidSidType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.ExtRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ValidateSceneUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val extRepository: ExtRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<ValidateSceneParameters, ValidateSceneResult>(dispatcher) {

    override suspend fun execute(parameters: ValidateSceneParameters): ValidateSceneResult {
        // These collections live outside this call, so they are cleared first to keep a previous
        // run's results out of this one.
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
                if (modeWR || deviceDpOk) {
                    executeSuccessActionList.add(it)
                }
                // The dp is sent for every action, whether or not it passed the checks above, and
                // before the listener below starts waiting.
                extRepository.executeDeviceDp(it)
            }

            // Actions grouped by device: once a device reports, all its actions count as
            // succeeded. Example: device A has actions a1, which passed, and a2, which did not. If
            // A reports, a2 is added too; if not, a2 fails with a timeout.
            val deviceActionMap: MutableMap<String, MutableList<SceneAction>> = mutableMapOf()
            this.forEach {
                if (deviceActionMap.containsKey(it.entityId)) {
                    deviceActionMap[it.entityId]!!.add(it)
                } else {
                    deviceActionMap[it.entityId] = mutableListOf(it)
                }
            }

            // Waits for the devices to report their dp changes
            monitorDeviceDpListener(deviceActionMap.keys.toList(), extRepository)

            deviceActionMap.forEach { entry ->
                entry.value.forEach {
                    // Actions accepted by the checks above are never marked as timed out, even if
                    // their device does not report.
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
                    if (!it.containStandardSceneInfo()) {
                        // An action whose device is not found stays in the success list without
                        // standard scene info.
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

                if (gwIdList.size > 0) {
                    val standardInfoModelList = deviceRepository.getStandardInfo(gwIdList)
                    // With no standard info returned, the whole success list is cleared, including
                    // actions that already had info.
                    if (standardInfoModelList.isEmpty()) {
                        sceneActionMap.forEach {
                            it.value.forEach {
                                allFailTask.add(SceneZigbeeValidateDialogBean(it, SceneValidateResultType.VALIDATE_RESULT_TIMEOUT.type))
                            }
                        }
                        executeSuccessActionList.clear()
                    } else {
                        standardInfoModelList.forEach { info ->
                            sceneActionMap[info.gwId]?.run {
                                this.forEach {
                                    // Order is sid, gid, gwId. Gateways missing from the response
                                    // leave their actions unchanged.
                                    it.standardSceneInfo = arrayOf(info.sid, info.gid, info.gwId)
                                }
                            }
                        }
                    }
                }
            }

            // Checked again because the list may have been cleared above.
            if (executeSuccessActionList.isNotEmpty()) {
                sendGidSid(SendGidSidType.ACTION_TYPE_ADD.type, executeSuccessActionList.toList(), extRepository)
            }
        }

        parameters.sceneDeleteAction?.run {
            sendGidSid(SendGidSidType.ACTION_TYPE_DELETE.type, this, extRepository)
        }

        // Success entries are dropped for actions also being deleted, but only when there are
        // actions to add.
        allSuccessTask.forEach {
            if (parameters.sceneAddAction?.isNotEmpty() == true) {
                if (parameters.sceneDeleteAction?.contains(it.sceneAction) == true) {
                    allSuccessTask.remove(it)
                }
            }
        }

        return ValidateSceneResult(allSuccessTask, allFailTask)
    }
}
