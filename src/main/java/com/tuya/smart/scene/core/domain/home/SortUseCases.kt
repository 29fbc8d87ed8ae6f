/*
 * Streams a home's automations from the scene cache and saves a new order for its scenes. The list
 * use case refreshes before it subscribes, so its first list already reflects the cloud.
 * SortSceneListUseCase sends the ids as given.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The home's automations from the scene cache, refreshed from the cloud first, then as the cache changes. */
class LoadNormalAutomationListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<List<NormalScene>>> = flow {
        // Suspends until the refresh finishes, so nothing is emitted before that. An exception
        // here ends the flow before any list is emitted.
        sceneRepository.refreshSimpleSceneAll(parameters)
        // emitAll keeps collecting the cache flow, so each later change emits a newly filtered
        // list. A null list becomes an empty one.
        emitAll(sceneRepository.getSimpleSceneAll(parameters).map { scenes ->
            Result.Success(scenes.orEmpty().filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION })
        })
    }
}

/** A home (relationId) and its scenes' ids in their new order. */
data class SortScenesParam(val relationId: Long, val sceneIds: List<String>)

class SortSceneListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SortScenesParam, Boolean>(dispatcher) {
    /**
     * The order of sceneIds is the order sent. The Boolean is the repository's answer, passed on
     * unchanged.
     */
    override suspend fun execute(parameters: SortScenesParam): Boolean =
        sceneRepository.sortSceneList(parameters.relationId, parameters.sceneIds)
}
