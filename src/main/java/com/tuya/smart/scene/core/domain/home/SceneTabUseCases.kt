package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.PreferenceStorage
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Lists the home's scenes from the cloud again into the scene cache (the tab's lists follow the cache). */
class RefreshNormalListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Unit>(dispatcher) {
    override suspend fun execute(parameters: Long) = sceneRepository.refreshSimpleSceneAll(parameters)
}

/** Sets an automation on or off in the scene cache only (the cloud said so already). */
class SwitchDbAutomationUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SwitchAutomationParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: SwitchAutomationParams) =
        sceneRepository.switchDbAutomation(parameters.id, parameters.enable)
}

/** Drops a scene from the scene cache only. */
class DeleteDbSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) = sceneRepository.deleteDbScene(parameters)
}

/** The tab to show after a scene was saved (its kind), and whether to ask for an app-store rating. */
class LoadSceneTabUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Pair<SceneType, Boolean>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<Pair<SceneType, Boolean>>> =
        sceneRepository.sceneTab.map { Result.Success(it) }
}

/** The cloud's guide banners for the scene tab. */
class LoadGuideBannerSceneUseCase @Inject constructor(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, BannerList?>(dispatcher) {
    override suspend fun execute(parameters: Unit): BannerList? = extRepository.getGuideBannerAll()
}

/** Whether the scene tab's guide was shown already. */
class LoadGuideShownConfig @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean = preferenceStorage.isGuideShown()
}

class WriteGuideShownConfig @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(parameters: Boolean) = preferenceStorage.setGuideShown(parameters)
}
