package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Puts actions into the edited scene: one at the index given, or all of them at the end. */
class UpdateEditActionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<List<SceneAction>, Int?>, Unit>(dispatcher) {
    override suspend fun execute(parameters: Pair<List<SceneAction>, Int?>) =
        editSceneRepository.updateAction(parameters.first, parameters.second)
}
