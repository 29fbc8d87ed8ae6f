package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.PreferenceStorage
import com.tuya.smart.scene.repository.api.RecommendRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Reloads the home's recommended scenes (parameter: the home id) into the recommend list flow. */
class RefreshRecommendListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Unit>(dispatcher) {
    override suspend fun execute(parameters: Long) = recommendRepository.refreshRecommendAll(parameters)
}

/** Reloads the home's collected recommendations into the collect list flow. */
class RefreshCollectListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Unit>(dispatcher) {
    override suspend fun execute(parameters: Long) = recommendRepository.refreshCollectAll(parameters)
}

/** The recommended scenes, as each refresh leaves them. */
class LoadRecommendListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<RecommendScene>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<RecommendScene>>> =
        recommendRepository.recommendListData.map { Result.Success(it) }
}

/** The collected recommendations, as each refresh leaves them. */
class LoadCollectListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<RecommendScene>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<RecommendScene>>> =
        recommendRepository.collectListData.map { Result.Success(it) }
}

/** One recommendation of the current home, by its number. */
class LoadRecommendDetailUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, RecommendScene>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<RecommendScene>> = flow {
        emit(Result.Success(recommendRepository.requestRecommendDetail(RelationUtil.getRelationId_2(), parameters.toString())))
    }
}

/** One recommendation a device panel shows: home id and the recommendation's string id. */
class LoadDeviceRecommendDetailUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, String>, RecommendScene>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, String>): RecommendScene =
        recommendRepository.requestRecommendDetail(parameters.first, parameters.second)
}

/** The recommendations the home page's scene card shows (parameter: the home id). */
class LoadDashboardRecommendUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<RecommendScene>>(dispatcher) {
    override suspend fun execute(parameters: Long): List<RecommendScene> = recommendRepository.getHomeRecommend(parameters)
}

/** Dismisses a recommendation of the home page's card: home id and recommendation number. */
class UnlikeRecommendUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, Long>, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, Long>): Boolean =
        recommendRepository.unlikeRecommend(parameters.first, parameters.second)
}

/** Where a product can be bought: home id, product id, country code. */
class LoadProductUrlUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Triple<Long, String, String>, ProductUrl>(dispatcher) {
    override suspend fun execute(parameters: Triple<Long, String, String>): ProductUrl =
        recommendRepository.getProductUrl(parameters.first, parameters.second, parameters.third)
}

/** As LoadProductUrlUseCase, in an OEM app's shop. */
class LoadOemProductUrlUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Triple<Long, String, String>, ProductUrl>(dispatcher) {
    override suspend fun execute(parameters: Triple<Long, String, String>): ProductUrl =
        recommendRepository.getOemProductUrl(parameters.first, parameters.second, parameters.third)
}

/** A recommendation, as the user edited it, to save as the home's own scene. */
data class SaveRecommendParams(val relationId: Long, val sceneId: String, val scene: NormalScene)

class SaveRecommendUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SaveRecommendParams, Boolean>(dispatcher) {
    override suspend fun execute(parameters: SaveRecommendParams): Boolean =
        sceneRepository.saveRecommendScene(parameters.relationId, parameters.sceneId, parameters.scene)
}

data class UnlikeDetailRecommendParams(val relationId: Long, val recommendId: String)

/** Whether the cloud dropped the recommendation. */
data class UnlikeDetailRecommendResult(val recommendId: String, val success: Boolean)

/** Dismisses the recommendation the detail page shows. */
class UnlikeDetailRecommendUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UnlikeDetailRecommendParams, UnlikeDetailRecommendResult>(dispatcher) {
    override suspend fun execute(parameters: UnlikeDetailRecommendParams) = UnlikeDetailRecommendResult(
        parameters.recommendId,
        sceneRepository.handleDislikeRecommendSceneData(parameters.relationId, parameters.recommendId, null)
    )
}

/** Whether the home page's card shows recommendations (an admin may turn them off). */
class LoadDashboardRecommendConfig @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean = !preferenceStorage.isDashboardRecommendClosed()
}

/** Turns the home page card's recommendations on (true) or off. */
class WriteDashboardRecommendConfig @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(parameters: Boolean) = preferenceStorage.setDashboardRecommendClosed(!parameters)
}
