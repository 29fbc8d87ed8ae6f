package com.tuya.smart.scene.device.datapointdetail

import com.tuya.smart.scene.model.device.DeviceActionData
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean

/** Kinds of a device's functions as the scene service gives them: one plain data point, or a light's. */
enum class DpCodeType(val type: Int) {
    FUNCTION_TYPE_COMMON(1),
    FUNCTION_TYPE_LIGHT(2)
}

/**
 * A function of a device in the action list (at itemIndex): its data points, the value chosen (as shown), whether
 * another action of the scene already sets it (hasChoose) and whether the edited action does (hasEdit).
 */
class DeviceActionDetailBean(
    var itemIndex: Int,
    val functionId: Long,
    val functionName: String,
    val functionType: Int,
    var currentValue: Any?,
    val entityId: String,
    var deviceActionDataList: List<DeviceActionData>
) {
    var hasChoose: Boolean = false
    var hasEdit: Boolean = false
    val isHasChoose: Boolean get() = hasChoose
    val isHasEdit: Boolean get() = hasEdit
}

/** A dialog to choose a function's value in. */
class DpDialogBean(
    val deviceActionDetailBean: DeviceActionDetailBean,
    val contentViewPagerBean: ContentViewPagerBean?
) {
    constructor(contentViewPagerBean: ContentViewPagerBean, deviceActionDetailBean: DeviceActionDetailBean) :
        this(deviceActionDetailBean, contentViewPagerBean)
}
