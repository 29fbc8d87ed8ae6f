package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.business.util.SmartSceneRequest
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class LoadSceneDetailParam(val relationId: Long, val sceneId: String, val isForce: Boolean = true) {
    /** The scene tab's names for the same: the home and the scene. */
    constructor(homeId: Long, simpleId: String) : this(homeId, simpleId, true)
}

/** A scene's full detail from the cloud (kept in the cache); from the cache alone unless forced. */
class LoadSceneDetailUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<LoadSceneDetailParam, NormalScene?>(dispatcher) {
    override suspend fun execute(parameters: LoadSceneDetailParam): NormalScene? =
        sceneRepository.getSceneDetail(parameters.relationId, parameters.sceneId, parameters.isForce)

    /** The same load for a panel's scene, reporting that it is loading first. */
    operator fun invoke(request: SmartSceneRequest): Flow<Result<NormalScene?>> = flow {
        emit(Result.Loading)
        emit(invoke(LoadSceneDetailParam(request.relationId, request.sceneId)))
    }
}
