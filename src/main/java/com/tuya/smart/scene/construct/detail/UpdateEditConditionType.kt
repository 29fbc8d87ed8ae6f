package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.model.condition.SceneCondition

internal suspend fun SceneDetailViewModel.updateEditConditionType(condition: Int) {
    // Condition type 99 rebuilds the action list and sets an empty condition of that type
    if (condition == 99) {
        _actionItemList.value = generateConstructActionList(true)
        val sceneCondition = SceneCondition().apply {
            entityType = condition
        }
        // The condition carries only entityType, and the second element is null.
        updateEditConditionUseCase.invoke(Pair(sceneCondition, null))
    }
}
