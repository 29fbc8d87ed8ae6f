package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean

/** The gateway actions a local scene gains and loses. */
data class ValidateSceneParameters(
    val sceneAddAction: List<SceneAction>?,
    val sceneDeleteAction: List<SceneAction>?
)

/** The gateway actions that took and those that failed. */
data class ValidateSceneResult(
    val sceneSuccess: List<SceneZigbeeValidateDialogBean>,
    val sceneFail: List<SceneZigbeeValidateDialogBean>
)
