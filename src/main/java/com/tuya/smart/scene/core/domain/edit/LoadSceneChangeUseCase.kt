/*
 * Reports whether the scene in the edit store has been changed.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Whether the edited scene was changed since its edit began. */
class LoadSceneChangeUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    /**
     * The flag is read once per call, so it is not a stream of changes.
     */
    override suspend fun execute(parameters: Unit): Boolean = editSceneRepository.hasChange
}
