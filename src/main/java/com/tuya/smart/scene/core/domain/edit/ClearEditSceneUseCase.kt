/*
 * Clears the scene being edited from the shared edit store.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Ends the edit: the store holds no scene. */
class ClearEditSceneUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        // Storing null ends the edit, and collectors of LoadEditSceneUseCase then receive a null
        // scene.
        editSceneRepository.setEditScene(null)
    }
}
