/*
 * Loads every scene tied to one device in a single call and splits the result into a tap-to-run
 * list and an automation list. The device id is kept so a successful switch can reload both lists;
 * the other operations come from the delegate unchanged.
 */
package com.tuya.smart.scene.home.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadSceneAllListParam
import com.tuya.smart.scene.core.domain.home.LoadSceneAllListUseCase
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The tap-to-run scenes and the automations that use one device (or group); running, switching and opening them. */
@HiltViewModel
class DeviceScenesVieModel @Inject constructor(
    private val loadSceneAllListUseCase: LoadSceneAllListUseCase,
    private val sceneOperateViewModelDelegate: SceneOperateViewModelDelegate
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {
    private val _manualList = MutableStateFlow<List<NormalScene>>(emptyList())
    val manualList: StateFlow<List<NormalScene>> = _manualList
    private val _automationList = MutableStateFlow<List<NormalScene>>(emptyList())
    val automationList: StateFlow<List<NormalScene>> = _automationList
    /**
     * Null until loadDeviceSceneList runs; while null, a switch reloads nothing.
     */
    private var deviceId: String? = null

    fun loadDeviceSceneList(id: String) {
        deviceId = id
        viewModelScope.launch {
            // A failed load gives an empty list, which clears both lists; scenes of any other type
            // land in neither.
            val scenes = loadSceneAllListUseCase(LoadSceneAllListParam(RelationUtil.getRelationId(), id)).data.orEmpty()
            _manualList.value = scenes.filter { it.sceneType() == SceneType.SCENE_TYPE_MANUAL }
            _automationList.value = scenes.filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION }
        }
    }

    /** The automations are listed again once the switch is taken. */
    override fun validateSwitchEnable(sceneId: String, onSwitched: () -> Unit) {
        // Passes the delegate a callback that runs the caller's own callback first, then reloads
        // the lists for the remembered device.
        sceneOperateViewModelDelegate.validateSwitchEnable(sceneId) {
            onSwitched()
            deviceId?.let { loadDeviceSceneList(it) }
        }
    }
}
