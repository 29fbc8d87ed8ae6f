package com.tuya.smart.scene.action.linkage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The two kinds of linkage action: run tap-to-run scenes, switch automations. Each row is (kind, how
 * many the edited scene already has, whether it may have them): a tap-to-run scene runs no other one.
 */
@HiltViewModel
class LinkageTypeViewModel @Inject constructor(
    loadEditSceneUseCase: LoadEditSceneUseCase,
) : ViewModel() {
    val linkageTypeList: StateFlow<List<Triple<SceneType, Int, Boolean>>> = loadEditSceneUseCase(Unit)
        .map { result ->
            val scene = result.data
            val actions = scene?.actions.orEmpty()
            val isManual = scene?.sceneType() == SceneType.SCENE_TYPE_MANUAL
            listOf(
                Triple(SceneType.SCENE_TYPE_MANUAL, actions.count { it.actionExecutor == "ruleTrigger" }, !isManual),
                Triple(SceneType.SCENE_TYPE_AUTOMATION, actions.count { it.actionExecutor in automationTypeArray }, true),
            )
        }
        .stateIn(viewModelScope, whileViewSubscribed, emptyList())
}
