/*
 * Loads the scene detail on first open. A blank scene id means a new scene: defaults for panel
 * binding, panel type, gateway mesh id, color, icon and pinning are applied, stored as the edit
 * scene and emitted. Otherwise the stored detail is fetched and stored as the edit scene, and the
 * edit-scene flow is forwarded to the detail state.
 */
package com.tuya.smart.scene.construct.detail

import android.text.TextUtils
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.result.data
import kotlinx.coroutines.flow.collectLatest

/**
 * 首次加载数据
 */
internal class LoadSceneDetailBlock constructor(
    private val sceneId: String,
    private val viewModel: SceneDetailViewModel,
    private val panelDevId: String,
    private val source: String
) {

    suspend operator fun invoke() {
        if (sceneId.isBlank()) {
            viewModel.run {
                loadEditSceneUseCase(Unit)
                    .collectLatest { result ->
                        val scene = result.data ?: NormalScene()
                        scene.apply {
                            localLinkage = false
                            // For example, a panel device id with source "createScene_allDevices"
                            // gives a bound scene with ALL_DEVICES panel type and no gwId.
                            isBoundForPanel = !TextUtils.isEmpty(panelDevId) && (TextUtils.equals(source, "createScene") || TextUtils.equals(source, "createScene_allDevices"))
                            if (!TextUtils.isEmpty(panelDevId) && TextUtils.equals(source, "createScene")) {
                                panelType = PanelType.NOT_ALL_DEVICES.ordinal
                                viewModel.gwId = DeviceUtil.getDevice(panelDevId)?.meshId
                            } else {
                                panelType = PanelType.ALL_DEVICES.ordinal
                            }
                            if (scene.isBoundForPanel) {
                                conditions = listOf(SceneCondition().apply {
                                    // panel entity type
                                    entityType = 99
                                })
                            }
                            displayColor = if ("63A993" == displayColor) getDefaultDisplayColor() else displayColor
                            coverIcon = coverIcon ?: getDefaultDisplayIcon()
                            stickyOnTop = true
                        }
                        updateEditSceneUseCase(scene)
                        _sceneDetail.emit(scene)
                    }
            }
            // Returns so a new scene never fetches a stored detail.
            return
        }
        val relation = RelationUtil.relationId_2
        viewModel.run {
            val detailResult = loadSceneDetailUseCase(LoadSceneDetailParam(relation, sceneId))
            detailResult.data?.let {
                // An existing gwId is kept. Otherwise a bound scene limited to some devices takes
                // the mesh id of its first action's device, which stays null when there are no
                // actions or the device is not found.
                if (gwId.isNullOrEmpty()) {
                    if (it.isBoundForPanel && it.panelType == PanelType.NOT_ALL_DEVICES.ordinal) {
                        gwId = it.actions.firstOrNull()?.entityId?.let { devId ->
                            DeviceUtil.getDevice(devId)?.meshId
                        }
                    }
                }
                updateEditSceneUseCase(it)
            }
            // Runs even when the detail request returned no data, and its data, null included, is
            // emitted unchanged.
            loadEditSceneUseCase(Unit)
                .collectLatest {
                    _sceneDetail.emit(it.data)
                }
        }
    }

}
