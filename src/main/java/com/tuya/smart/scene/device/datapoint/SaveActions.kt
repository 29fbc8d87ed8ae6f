/*
 * Sends the edited action list back as JSON to both the edit and create router callbacks, then
 * passes the list and the edited index to the update use case.
 */
package com.tuya.smart.scene.device.datapoint

import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.model.action.SceneAction

/**
 * 通过RouterService回传行为列表，并更新正在编辑的行为
 */
internal suspend fun ActionDatapointListViewModel.saveActions(
    sceneActionList: List<SceneAction>,
    actionIndex: Int?,
) {
    // When rnRouterService is null, both callbacks are skipped but the use case still runs.
    MicroServiceUtil.rnRouterService?.callbackSuccess("key_edit_action_router",
        JSON.toJSONString(sceneActionList))
    MicroServiceUtil.rnRouterService?.callbackSuccess("key_create_action_router",
        JSON.toJSONString(sceneActionList))

    updateEditActionUseCase(Pair(sceneActionList, actionIndex))
}
