package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** A home (relationId) and one of its devices or groups (deviceId). */
data class LoadSceneAllListParam(val relationId: Long, val deviceId: String)

/** The home's scenes, as the cloud lists them now, whose conditions or actions use the device. */
class LoadSceneAllListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<LoadSceneAllListParam, List<NormalScene>>(dispatcher) {
    override suspend fun execute(parameters: LoadSceneAllListParam): List<NormalScene> =
        sceneRepository.getSimpleSceneAllByDeviceFromRemote(parameters.relationId, parameters.deviceId)
}
