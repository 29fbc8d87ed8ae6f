package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * How each action of a run scene went, read from its device: gone, offline, showing the action's data points (done)
 * or not (no answer). Actions without a device are done; a delay waits, and so do the actions after it.
 */
class LoadExecuteResultUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher
) : UseCase<NormalScene, List<ActionExecuteResult>>(dispatcher) {
    override suspend fun execute(parameters: NormalScene): List<ActionExecuteResult> {
        var underDelay = false
        return parameters.actions.orEmpty().map { action ->
            val status = when {
                action.actionExecutor == "delay" -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY.also { underDelay = true }
                underDelay -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING
                (action.actionExecutor ?: "dpIssue") !in getDeviceTypeActionArray() -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                else -> {
                    val device = DeviceUtil.getDevice(action.entityId)
                    when {
                        device == null -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE
                        device.isOnline != true -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE
                        action.executorProperty.orEmpty().all { (dp, value) -> device.dps?.get(dp) == value } ->
                            ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                        else -> ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT
                    }
                }
            }
            ActionExecuteResult(action, status, underDelay && action.actionExecutor != "delay")
        }
    }
}
