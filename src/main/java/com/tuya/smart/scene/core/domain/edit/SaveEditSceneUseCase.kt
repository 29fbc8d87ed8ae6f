package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Saves the edited scene of a home (new or changed) in the cloud and the cache. */
class SaveEditSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, NormalScene>, NormalScene>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, NormalScene>): NormalScene =
        sceneRepository.saveEditScene(parameters.first, parameters.second)
            ?: throw IllegalStateException("scene not saved")
}
