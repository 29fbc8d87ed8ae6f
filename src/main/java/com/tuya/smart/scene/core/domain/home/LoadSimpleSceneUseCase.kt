package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** A scene of a home (home id, scene id) as the cache holds it. */
class LoadSimpleSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, String>, NormalScene?>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, String>): NormalScene? =
        sceneRepository.getSimpleScene(parameters.first, parameters.second)
}
