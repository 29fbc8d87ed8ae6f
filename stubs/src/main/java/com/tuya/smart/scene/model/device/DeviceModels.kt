// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.device

import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.sdk.bean.UiInfo

/** A row of the scene editor's device list. */
data class DeviceChooseItem(
    val type: DeviceChooseType,
    val name: String,
    val deviceId: String,
    val iconUrl: String,
    val deviceType: DeviceType
) {
    val deviceName: String get() = name
    val deviceIcon: String get() = iconUrl
}

/** The devices and groups of a home that scene actions may use, with the panel data of infrared ones. */
class ActionDeviceGroupId(
    val deviceIds: List<String>? = null,
    val groupIds: List<Long>? = null,
    val exts: Map<String, Map<String, String>?>? = null
)

/** Where an infrared device's own panel is. */
class IrPanelExtBean {
    var i18nTime: Long = 0
    var pid: String? = null
    var uiid: String? = null
    var uiInfo: UiInfo? = null
}

class InfraredUiData {
    var id: String? = null
    var android_online: String? = null
}

/** What a number data point's schema adds: how it is entered and shown. */
class SchemaExt(val inputType: String? = null, val inputStyle: String? = null)

/** A number condition: the value, the comparisons (symbol, chosen) and the schema's range. */
class ValueTypeData(
    var value: Int,
    val operators: List<Pair<String, Boolean>>,
    val unit: String,
    val min: Int,
    val scale: Int,
    val max: Int,
    val step: Int
)

/** A value of a data point a condition may wait for (key as sent, option as shown). */
data class OtherTypeData(
    val datapointKey: String,
    val datapointOption: String,
    val checked: Boolean,
    val virtualItem: Boolean? = null,
    val showText: String? = null
)

/** A comparison a number condition may use. */
data class ValueOperator(val key: String, val checked: Boolean)

/** A data point of a device as a scene condition offers it. */
class DeviceConditionData(
    val deviceId: String,
    val datapointType: DatapointType,
    val datapointId: Long,
    val datapointName: String,
    val deviceIcon: String?,
    val valueTypeData: ValueTypeData?,
    val otherTypeData: List<OtherTypeData>?,
    var entityType: Int?,
    val extraInfo: ConditionExtraInfo?,
    val schemaBean: SchemaExt? = null
) {
    val inputType: String? get() = schemaBean?.inputType
    val inputStyle: String? get() = schemaBean?.inputStyle
    val showSecond: Boolean get() = true
    val updateAdapter: Boolean get() = valueTypeData != null
    val updateTip: Boolean get() = valueTypeData != null
    val operator: String? get() = valueTypeData?.operators?.firstOrNull { it.second }?.first
    val valueOperatorData: List<ValueOperator>
        get() = valueTypeData?.operators?.map { ValueOperator(it.first, it.second) } ?: emptyList()
    /** 0 while no comparison is chosen, 1 once one is. */
    val openState: Int get() = if (operator == null) 0 else 1
}

/** A data point of a device's function as a scene action offers it. */
class ActionDeviceDataPointDetail(
    val id: Long,
    val dpName: String,
    val dpId: Long,
    val isEditable: Boolean,
    val dpProperty: String,
    val valueRangeJson: String?,
    val valueType: String?,
    var defaultValue: Any?,
    val stepHighDpProperty: StepDpProperty? = null,
    val stepLowDpProperty: StepDpProperty? = null
)

/** A function of a device (one data point, or a light's several) as a scene action offers it. */
class ActionDeviceDataPointList(
    val functionId: Long,
    val functionName: String,
    val functionType: Int,
    val dataPoints: List<ActionDeviceDataPointDetail>
)

/** The values of an enum or switch data point (shown, and as sent) and the chosen one. */
class DpEnumTypeData {
    var value: List<String> = emptyList()
    var valueKey: List<Any> = emptyList()
    var currentIndex: Int = -1
}
