/*
 * Decides whether a chosen function needs the step dialog, and sends the verdict together with its
 * bean over _showStepDialog.
 */
package com.tuya.smart.scene.device.datapoint

import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpCodeType

/**
 * 判断是否需要展示步进弹框，并将结果与对应的功能一起发送
 */
internal fun ActionDatapointListViewModel.needShowStepCapacityDialog(
    deviceActionDetailBean: DeviceActionDetailBean,
) {
    val isLight = deviceActionDetailBean.functionType == DpCodeType.FUNCTION_TYPE_LIGHT.type
    val boundAllDevice = isBoundForPanel && isAllDevice
    val notBound = !isBoundForPanel
    // Reads only the first data entry and is true when it has a high or low step property.
    val stepProperty =
        !(deviceActionDetailBean.deviceActionDataList[0].stepHighDpProperty == null && deviceActionDetailBean.deviceActionDataList[0].stepLowDpProperty == null)
    // Shown for non-light functions with step support, and only when the scene is unbound or bound
    // to all devices; for example, a scene bound to a panel but not to all devices gives false.
    if (!isLight && (boundAllDevice || notBound) && stepProperty) {
        _showStepDialog.trySend(Pair(true, deviceActionDetailBean))
    } else {
        _showStepDialog.trySend(Pair(false, deviceActionDetailBean))
    }
}
