/*
 * Turns a tap on a scene into a navigation action for the screen. Each method launches on the
 * injected scope and loads the scene by the current relation id; a scene that can't be loaded ends
 * the work with nothing sent. Running passes an offline check and a second load before the run.
 * Switching passes a geofence check before the cloud call. ViewModels take the interface by Kotlin
 * delegation, and their screens collect navigationActions.
 */
package com.tuya.smart.scene.home

import com.tuya.smart.scene.business.extensions.isContainGeoFencing
import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.result.data
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** What the scene lists do with a scene: run it, switch it, open it; each ends in a navigation the screen carries out. */
interface SceneOperateViewModelDelegate {
    /**
     * Carries the offline prompt, result, warning and detail actions; a successful switch sends
     * none, only its callback.
     */
    val navigationActions: Flow<SceneNavigationAction>

    /** Runs a tap-to-run scene; one with offline devices first asks whether to run it anyway. */
    fun validateExecuteData(sceneId: String, source: String)

    /** Turns an automation the other way; onSwitched runs once the cloud has taken it. */
    fun validateSwitchEnable(sceneId: String, onSwitched: () -> Unit = {})

    fun launchSceneDetail(sceneId: String)
}

class DefaultSceneOperateViewModelDelegate(
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val executeManualUseCase: ExecuteManualUseCase,
    private val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    private val switchAutomationUseCase: SwitchAutomationUseCase,
    private val applicationScope: CoroutineScope
) : SceneOperateViewModelDelegate {
    /**
     * Conflated, so send never suspends and an action not yet collected is replaced by the next;
     * through receiveAsFlow each action goes to one collector only.
     */
    private val _navigationActions = Channel<SceneNavigationAction>(Channel.CONFLATED)
    override val navigationActions: Flow<SceneNavigationAction> = _navigationActions.receiveAsFlow()

    private suspend fun scene(sceneId: String): NormalScene? =
        loadSceneDetailUseCase(LoadSceneDetailParam(RelationUtil.getRelationId(), sceneId)).data

    override fun validateExecuteData(sceneId: String, source: String) {
        applicationScope.launch {
            val scene = scene(sceneId) ?: return@launch
            // The offline action carries execute as its callback, so the run happens only if the
            // screen calls it back with the scene id.
            if (scene.sceneStatusType() == SceneStatusType.SCENE_STATE_HAS_OFFLINE) {
                _navigationActions.send(SceneNavigationAction.NavigationToOffline(sceneId, scene.sceneType()) { execute(it) })
            } else {
                execute(sceneId)
            }
        }
    }

    private fun execute(sceneId: String) {
        applicationScope.launch {
            // Loads the scene again, so one deleted before the offline prompt is confirmed is
            // dropped without a run.
            val scene = scene(sceneId) ?: return@launch
            executeManualUseCase(scene)
            // Sent once the run call returns; its return value is not checked.
            _navigationActions.send(SceneNavigationAction.NavigationToResult(sceneId))
        }
    }

    override fun validateSwitchEnable(sceneId: String, onSwitched: () -> Unit) {
        applicationScope.launch {
            // The simple scene is tried first, and the full detail only when that gives no data.
            val scene = loadSimpleSceneUseCase(Pair(RelationUtil.getRelationId(), sceneId)).data ?: scene(sceneId)
                ?: return@launch
            // A scene with a geofencing condition is not switched on an account that isn't
            // foreign; the user gets a warning instead.
            if (scene.conditions.isContainGeoFencing() && !ConfigUtil.isForeignAccount()) {
                _navigationActions.send(SceneNavigationAction.NavigationToWarning(R.string.scene_geofence_not_support))
                return@launch
            }
            // onSwitched runs only when the call's data is exactly true; false, null or a failure
            // ends quietly.
            if (switchAutomationUseCase(SwitchAutomationParams(sceneId, scene.isEnabled)).data == true) onSwitched()
        }
    }

    override fun launchSceneDetail(sceneId: String) {
        applicationScope.launch {
            scene(sceneId)?.let { _navigationActions.send(SceneNavigationAction.NavigationToDetail(it)) }
        }
    }
}

/** One delegate per retained activity, its work outliving the screens on the application's scope. */
@InstallIn(ActivityRetainedComponent::class)
@Module
class SceneOperateViewModelDelegateModule {
    /**
     * Having no scope annotation, this binding builds a new delegate for each injection, so every
     * ViewModel gets its own channel.
     */
    @Provides
    fun provideSceneOperateViewModelDelegate(
        loadSceneDetailUseCase: LoadSceneDetailUseCase,
        executeManualUseCase: ExecuteManualUseCase,
        loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
        switchAutomationUseCase: SwitchAutomationUseCase,
        applicationScope: CoroutineScope
    ): SceneOperateViewModelDelegate = DefaultSceneOperateViewModelDelegate(
        loadSceneDetailUseCase, executeManualUseCase, loadSimpleSceneUseCase, switchAutomationUseCase, applicationScope
    )
}
