/*
 * Two use cases fetch the home's scene list fresh from the cloud on each call and keep either the
 * tap-to-run scenes or the automations.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The home's tap-to-run scenes, as the cloud lists them now. */
class LoadNormalManualListFromNetUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<NormalScene>>(dispatcher) {
    /**
     * Null data gives an empty list. A scene whose sceneType is neither kind appears in neither
     * list.
     */
    override suspend fun execute(parameters: Long): List<NormalScene> =
        sceneRepository.getRemoteSimpleSceneAll(parameters).data.orEmpty()
            .filter { it.sceneType() == SceneType.SCENE_TYPE_MANUAL }
}

/** The home's automations, as the cloud lists them now. */
class LoadNormalAutomationListFromNetUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<NormalScene>>(dispatcher) {
    /**
     * This sends the same request as the manual list, so loading both fetches the whole list
     * twice.
     */
    override suspend fun execute(parameters: Long): List<NormalScene> =
        sceneRepository.getRemoteSimpleSceneAll(parameters).data.orEmpty()
            .filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION }
}
