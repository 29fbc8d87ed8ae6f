/*
 * Deletes a scene by running the repository's flow through FlowUseCase, which moves it onto the
 * injected dispatcher and turns a thrown error into Result.Error.
 */
package com.tuya.smart.scene.core.domain

import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Deletes a scene in the cloud, then from the cache. */
class DeleteSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, Boolean>(dispatcher) {
    /**
     * The parameter is the scene id, and the repository's flow is returned as it is.
     */
    override fun execute(parameters: String): Flow<Result<Boolean>> = sceneRepository.deleteScene(parameters)
}
