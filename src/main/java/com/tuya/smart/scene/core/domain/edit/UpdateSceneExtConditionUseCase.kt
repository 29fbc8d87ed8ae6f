/*
 * Passes the edited scene's extra settings from ExtConditionParams to the edit store in one
 * updateExtCondition call, adding no checks of its own.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The edited scene's name, effective period, colour, icon, pin to top and condition match; null keeps one. */
data class ExtConditionParams(
    var sceneName: String? = null,
    var scenePreConditions: List<PreCondition>? = null,
    var displayColor: String? = null,
    var sceneIcon: String? = null,
    var showTop: Boolean? = null,
    var conditionMatch: ConditionMatch? = null
)

class UpdateSceneExtConditionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<ExtConditionParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: ExtConditionParams) {
        with(parameters) {
            // All six fields go through as they are, nulls included, in the order
            // updateExtCondition takes them.
            editSceneRepository.updateExtCondition(sceneName, scenePreConditions, displayColor, sceneIcon, showTop, conditionMatch)
        }
    }
}
