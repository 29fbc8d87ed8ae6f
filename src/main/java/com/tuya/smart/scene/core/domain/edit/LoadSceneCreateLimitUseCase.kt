/*
 * Fetches a home's scene count and limit from the scene repository.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** How many scenes the home (relation id) holds and may hold. */
class LoadSceneCreateLimitUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, CountLimit>(dispatcher) {
    /**
     * The parameter is the relation id, and the CountLimit comes back unchanged.
     */
    override suspend fun execute(parameters: Long): CountLimit = sceneRepository.getCountLimit(parameters)
}
