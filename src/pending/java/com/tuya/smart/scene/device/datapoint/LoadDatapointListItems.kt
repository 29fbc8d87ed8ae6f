/*
 * Builds the function items a device or group offers for a scene action and emits them to
 * _deviceActionDataList. When a sceneAction exists, it overrides the passed id and type. Each
 * function that has data points becomes a DeviceActionDetailBean, which transferDeviceDp fills and
 * judgeFunctionChoosed marks. The items are then numbered in order.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils

import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.result.getData

internal suspend fun ActionDatapointListViewModel.loadDatapointListItems(
    devId: String,
    devType: DeviceType,
    sceneAction: SceneAction?,
) {
    var id = devId
    var deviceType = devType
    // When editing an existing action, its entityId becomes the id, and any executor other than
    // deviceGroupDpIssue is treated as a common device.
    sceneAction?.apply {
        id = this.entityId
        deviceType = if (TextUtils.equals(this.actionExecutor, "deviceGroupDpIssue")) {
            DeviceType.GROUP_DEVICE
        } else {
            DeviceType.COMMON_DEVICE
        }
    }
    val deviceActionDataList = arrayListOf<DeviceActionDetailBean>()
    // Any other device type produces no items, so an empty list is emitted.
    when (deviceType) {
        DeviceType.COMMON_DEVICE -> {
            // A failed or null load adds nothing, and the empty list is still emitted.
            loadActionDeviceDpListUseCase(id).getData()
                ?.forEach list@{ pointList ->
                    if (pointList.dataPoints.isNullOrEmpty()) return@list
                    DeviceActionDetailBean(
                        pointList.id,
                        pointList.functionName,
                        pointList.functionType,
                        id
                    ).apply {
                        // 设置item基本数据
                        transferDeviceDp(
                            pointList.dataPoints,
                            sceneAction,
                            this
                        )
                        // This passes devId, the original argument, not the id that sceneAction
                        // may have replaced.
                        judgeFunctionChoosed(sceneAction, devId, this, pointList.dataPoints)
                        deviceActionDataList.add(this)
                    }
                }
        }
        DeviceType.GROUP_DEVICE -> {
            // Group ids must parse as Long, because toLong throws on a non-numeric id.
            loadActionGroupDpListUseCase(id.toLong()).getData()
                ?.forEach list@{ pointList ->
                    if (pointList.dataPoints.isNullOrEmpty()) return@list
                    DeviceActionDetailBean(
                        pointList.id,
                        pointList.functionName,
                        pointList.functionType,
                        transferGroupId(id.toLong())
                    )
                        .apply {
                            // 设置item基本数据
                            transferDeviceDp(
                                pointList.dataPoints,
                                sceneAction,
                                this
                            )
                            judgeFunctionChoosed(sceneAction, devId, this, pointList.dataPoints)
                            deviceActionDataList.add(this)
                        }
                }
        }
        else -> {
        }
    }
    // itemIndex matches the position in the emitted list after skipped functions are dropped; for
    // example, if the second function has no data points, the third function gets index 1.
    deviceActionDataList.forEachIndexed { index, deviceActionDetailBean ->
        deviceActionDetailBean.itemIndex = index
    }
    _deviceActionDataList.emit(deviceActionDataList)
}
