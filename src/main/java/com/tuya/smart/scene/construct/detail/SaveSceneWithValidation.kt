/*
 * Saves an edited scene, adding a validation step when its actions touch Zigbee sub-devices. It
 * first scans the new and then the previous actions for any Zigbee sub-device; if none is found,
 * it saves through saveEditSceneUseCase and emits the result on _saveResult. Otherwise it compares
 * the two action lists, skipping cloud-only actions, to find added and deleted actions on online
 * Zigbee sub-devices. If either list is non-empty, it signals the dialog, stores both lists in the
 * view-model caches, runs validateSceneUseCase and emits a SceneValidateResultBean of type
 * TYPE_EDIT.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.device.ValidateSceneParameters
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.device.SceneValidateResultBean
import com.tuya.smart.scene.model.result.getData

internal suspend fun SceneDetailViewModel.saveSceneWithValidation(
    saveScene: NormalScene,
    editScene: NormalScene?
) {
    // 1. 判断场景动作列表里是否存在ZigBee子设备
    var existZigbeeSubdevice = false
    // An exception from a device lookup stops this scan and keeps whatever flag value was reached
    // so far. The previous-actions scan below is not guarded this way.
    try {
        if (saveScene.actions != null) {
            for (action in saveScene.actions) {
                if (action != null) {
                    val device = DeviceUtil.getDevice(action.entityId)
                    if (null != device && device.isZigBeeSubDev) {
                        existZigbeeSubdevice = true
                    }
                }
            }
        }
    } catch (e: Exception) {
    }

    // 2. 非ZigBee子设备扩展场景直接保存
    if (!existZigbeeSubdevice) {
        editScene?.actions?.let { actions ->
            for (action in actions) {
                val device = DeviceUtil.getDevice(action.entityId)
                if (null != device && device.isZigBeeSubDev) {
                    existZigbeeSubdevice = true
                }
            }
        }
    }
    if (!existZigbeeSubdevice) {
        val result =
            saveEditSceneUseCase.invoke(Pair(RelationUtil.getRelationId_2(), saveScene))
        _saveResult.emit(result)
        return
    }

    // 3. 提取变化的动作
    val oldAddActions = ArrayList<SceneAction>()
    val oldDeleteActions = ArrayList<SceneAction>()
    val oldAddActionDeviceIds = ArrayList<String>()
    val oldDeleteActionDeviceIds = ArrayList<String>()

    // 过滤掉仅限云端执行的动作
    val oldActions = ArrayList<SceneAction>()
    val newActions = ArrayList<SceneAction>()
    // Cloud-only actions are filtered out of both lists, so they never count as added or deleted.
    editScene?.actions?.let { actions ->
        for (action in actions) {
            if (!isOnlyServerExecute(action.actionExecutor)) {
                oldActions.add(action)
            }
        }
    }
    saveScene.actions?.let { actions ->
        for (action in actions) {
            if (!isOnlyServerExecute(action.actionExecutor)) {
                newActions.add(action)
            }
        }
    }

    // 获取删除的动作
    for (oldAction in oldActions) {
        val device = DeviceUtil.getDevice(oldAction.entityId)
        // Offline devices and devices that are not Zigbee sub-devices are skipped, so their
        // changes never reach validation.
        if (null != device && device.isOnline && device.isZigBeeSubDev) {
            var isDeleteAction = true
            for (newAction in newActions) {
                // An old action survives if some new action has the same entityId, the same
                // property count and every key/value pair equal. For example, old {a=1,
                // b=2} and new {a=1, b=3} count as changed.
                if (oldAction.entityId == newAction.entityId && oldAction.executorProperty.size == newAction.executorProperty.size) {
                    var isPropertyEquels = true
                    for (entrySetOLd in oldAction.executorProperty.entries) {
                        if (!(newAction.executorProperty.containsKey(entrySetOLd.key)
                            && entrySetOLd.value == newAction.executorProperty[entrySetOLd.key])
                        ) {
                            isPropertyEquels = false
                        }
                    }
                    if (isPropertyEquels) {
                        isDeleteAction = false
                    }
                }
            }
            if (isDeleteAction) {
                oldDeleteActions.add(oldAction)
                oldDeleteActionDeviceIds.add(oldAction.entityId)
            }
        }
    }
    // 获取增加的动作
    for (newAction in newActions) {
        val device = DeviceUtil.getDevice(newAction.entityId)
        if (null != device && device.isOnline && device.isZigBeeSubDev) {
            var isAddAction = true
            // A new action on a device that already has a deleted action counts as added without
            // any comparison. For example, with old {a=1, b=2} and new {a=1, b=3}, the old action
            // is marked deleted first, so the new one lands here and is added.
            if (!oldDeleteActionDeviceIds.contains(newAction.entityId)) {
                for (oldAction in oldActions) {
                    if (oldAction.entityId == newAction.entityId) {
                        // Unlike the deletion check, a single matching key/value pair is enough to
                        // treat the new action as unchanged, and property counts are not compared.
                        var isPropertyEquels = false
                        for (entrySetNew in oldAction.executorProperty.entries) {
                            if (newAction.executorProperty.containsKey(entrySetNew.key) &&
                                entrySetNew.value == newAction.executorProperty[entrySetNew.key]
                            ) {
                                isPropertyEquels = true
                            }
                        }
                        if (isPropertyEquels) {
                            isAddAction = false
                        }
                    }
                }
            }
            if (isAddAction) {
                oldAddActions.add(newAction)
                oldAddActionDeviceIds.add(newAction.entityId)
            }
        }
    }
    // 增加重复deviceId但action不同的动作
    for (newAction in newActions) {
        if (oldAddActionDeviceIds.contains(newAction.entityId)) {
            if (!oldAddActions.contains(newAction)) {
                oldAddActions.add(newAction)
            }
        }
    }
    // This branch is also reached when the only Zigbee sub-devices involved are offline.
    if (oldAddActions.isEmpty() && oldDeleteActions.isEmpty()) {
        // 没有需要ZigBee下发的动作直接保存
        val result =
            saveEditSceneUseCase.invoke(Pair(RelationUtil.getRelationId_2(), saveScene))
        _saveResult.emit(result)
        return
    }
    // 弹出ZigBee设备弹窗
    val isChedkNetSb = true
    // The dialog signal goes out before validation starts, so the dialog is requested while the
    // validate call is still running.
    _showZigbeeValidateDialog.trySend(
        Triple(
            isChedkNetSb, SceneValidateType.TYPE_EDIT.type, saveScene.name
        )
    )
    // 保存并下发ZigBee动作
    sceneAddActionCache = oldAddActions
    sceneDeleteActionCache = oldDeleteActions


    val useCase =
        validateSceneUseCase.invoke(ValidateSceneParameters(oldAddActions, oldDeleteActions))
    // If getData yields null, no validation result is emitted and nothing is saved on this path.
    useCase.getData()?.let { response ->
        _validSceneResult.emit(
            SceneValidateResultBean(
                response.sceneSuccess,
                response.sceneFail,
                SceneValidateType.TYPE_EDIT.type
            )
        )
    }

}
