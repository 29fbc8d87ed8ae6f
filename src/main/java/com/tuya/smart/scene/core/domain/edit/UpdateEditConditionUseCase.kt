package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A switch of the edited scene's trigger: targetPosition 99 makes it run by hand. */
data class UpdateEditConditionModeParams(val isLocalLinkage: Boolean, val targetPosition: Int)

/** Puts a condition into the edited scene: at the index given, or added at the end. */
class UpdateEditConditionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<SceneCondition, Int?>, Unit>(dispatcher) {
    override suspend fun execute(parameters: Pair<SceneCondition, Int?>) {
        editSceneRepository.updateCondition(parameters.first, parameters.second)
    }

    /** The manual trigger replaces all conditions; the scene as it then stands is the answer. */
    operator fun invoke(params: UpdateEditConditionModeParams): Flow<Result<NormalScene?>> = flow {
        if (params.targetPosition == 99) {
            editSceneRepository.editScene.value?.conditions?.forEach { editSceneRepository.removeCondition(it) }
            editSceneRepository.updateCondition(SceneCondition().apply { entityType = 99 }, null)
        }
        emit(Result.Success(editSceneRepository.editScene.value))
    }
}
