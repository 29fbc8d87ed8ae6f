/*
 * Removes one action from the scene in the edit store, on the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RemoveActionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneAction, Unit>(dispatcher) {
    /**
     * A repository failure comes back as Result.Error and is not thrown.
     */
    override suspend fun execute(parameters: SceneAction) = editSceneRepository.removeAction(parameters)
}
