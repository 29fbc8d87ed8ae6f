/*
 * Finds a home's scenes of one kind that cannot run any action, and deletes scenes in batches.
 * LoadInvalidListUseCase holds the shared filter, and its two subclasses fix only the scene type.
 * Each execute reads the full scene list from the cloud for the home id it is given.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.business.extensions.getCanExecuteActionNum
import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** The home's scenes of a kind, as the cloud lists them now, that have no action left to carry out. */
abstract class LoadInvalidListUseCase(
    private val sceneRepository: SceneRepository,
    private val type: SceneType,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<NormalScene>>(dispatcher) {
    /**
     * Null data gives an empty list. A scene counts as invalid only when getCanExecuteActionNum
     * reports zero for its actions, for example when all three of its actions count as unable to
     * run.
     */
    override suspend fun execute(parameters: Long): List<NormalScene> =
        sceneRepository.getRemoteSimpleSceneAll(parameters).data.orEmpty()
            .filter { it.sceneType() == type && it.actions.getCanExecuteActionNum() == 0 }
}

/**
 * Fixes the filter to tap-to-run scenes.
 */
class LoadInvalidManualListUseCase @Inject constructor(sceneRepository: SceneRepository, dispatcher: CoroutineDispatcher) :
    LoadInvalidListUseCase(sceneRepository, SceneType.SCENE_TYPE_MANUAL, dispatcher)

/**
 * Fixes the filter to automations.
 */
class LoadInvalidAutomationListUseCase @Inject constructor(sceneRepository: SceneRepository, dispatcher: CoroutineDispatcher) :
    LoadInvalidListUseCase(sceneRepository, SceneType.SCENE_TYPE_AUTOMATION, dispatcher)

/** Deletes scenes (home id, scene ids) in the cloud and the cache. */
class DeleteBatchSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Pair<Long, List<String>>, Boolean>(dispatcher) {
    /**
     * Returns the repository's flow unchanged, with the home id first and the scene ids second.
     */
    override fun execute(parameters: Pair<Long, List<String>>): Flow<Result<Boolean>> =
        sceneRepository.deleteBatchScene(parameters.first, parameters.second)
}
