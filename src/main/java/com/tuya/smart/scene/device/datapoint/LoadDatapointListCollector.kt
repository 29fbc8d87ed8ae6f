/*
 * Copies panel binding, the all-devices flag and the existing actions from each loaded scene into
 * the view model; a null scene leaves every field unchanged.
 */
package com.tuya.smart.scene.device.datapoint

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData

import kotlinx.coroutines.flow.FlowCollector

/**
 * 记录场景的面板绑定状态、是否为全部设备以及已有的行为列表
 */
internal class LoadDatapointListCollector(
    private val viewModel: ActionDatapointListViewModel
)  : FlowCollector<Result<NormalScene?>> {
    override suspend fun emit(value: Result<NormalScene?>) {
        val data = value.getData()
        data?.let {
            viewModel.isBoundForPanel = data.isBoundForPanel || data.isBoundForWiFiPanel
            // True only when panelType equals the ordinal of ALL_DEVICES, so the result depends on
            // that enum's declaration order.
            viewModel.isAllDevice = data.panelType == PanelType.ALL_DEVICES.ordinal
            // A null action list keeps whatever list the view model already held.
            data.actions?.let { list ->
                viewModel.existSceneActionList = list
            }
        }
    }
}
