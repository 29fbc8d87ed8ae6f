/*
 * Passes each change of the scene being edited on to its collectors.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The scene being edited, each time it changes. */
class LoadEditSceneUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, NormalScene?>(dispatcher) {
    /**
     * Every value is wrapped as Success, including the null that follows ClearEditSceneUseCase, so
     * collectors must handle a missing scene.
     */
    override fun execute(parameters: Unit): Flow<Result<NormalScene?>> =
        editSceneRepository.editScene.map { Result.Success(it) }
}
