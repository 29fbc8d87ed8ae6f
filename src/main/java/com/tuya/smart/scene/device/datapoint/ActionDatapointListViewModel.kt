/*
 * Builds and edits the list of functions a scene action can set on one device or group.
 * loadDatapointList loads the function groups through a use case and turns each into a
 * DeviceActionDetailBean, prefilled from the SceneAction being edited. It then emits the finished
 * list through deviceActionDataList. showDpDetail opens a dialog helper for a tapped row, chooseDp
 * turns the dialog result into executor, extra and label maps, and refreshList re-emits the
 * changed row. Step-capable functions go through needShowStepCapacityDialog and
 * putStepExecutorProperty, and saveActions hands the finished action list to the edit use case.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.scene.business.util.ColorUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceDpListUseCase
import com.tuya.smart.scene.core.domain.device.LoadActionGroupDpListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpCodeType
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.constant.DeviceDpValueType
import com.tuya.smart.scene.model.constant.DeviceStepType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.constant.LightType
import com.tuya.smart.scene.model.device.ActionDeviceDataPointDetail
import com.tuya.smart.scene.model.device.DeviceActionData
import com.tuya.smart.scene.model.device.DpEnumTypeData
import com.tuya.smart.scene.model.device.DpValueTypeData
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean
import com.tuya.smart.utils.TemperatureUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.pow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the four use cases. The three results maps below are filled in place by chooseDp
 * and putStepExecutorProperty for the screen to read back.
 */
@HiltViewModel
class ActionDatapointListViewModel @Inject constructor(
    private val loadActionDeviceDpListUseCase: LoadActionDeviceDpListUseCase,
    private val loadActionGroupDpListUseCase: LoadActionGroupDpListUseCase,
    internal val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
) : ViewModel() {

    /**
     * Starts as null. Observers read the dialog for the function the user last opened through
     * dpDialogBean.
     */
    internal val _dpDialogBean = MutableStateFlow<DpDialogBean?>(null)
    val dpDialogBean: StateFlow<DpDialogBean?> = _dpDialogBean

    /**
     * Each update emits a newly built list rather than changing the current one, so collectors of
     * deviceActionDataList see a new value.
     */
    private val _deviceActionDataList = MutableStateFlow<List<DeviceActionDetailBean>>(emptyList())
    val deviceActionDataList: MutableStateFlow<List<DeviceActionDetailBean>> = _deviceActionDataList

    /**
     * CONFLATED keeps only the latest request that is not yet received. receiveAsFlow gives each
     * request to one collector only. The Boolean tells whether the function has step capability.
     */
    internal val _showStepDialog = Channel<Pair<Boolean, DeviceActionDetailBean>>(Channel.CONFLATED)
    val showStepDialog: Flow<Pair<Boolean, DeviceActionDetailBean>> = _showStepDialog.receiveAsFlow()

    /**
     * Set from the scene load. When it is true and isAllDevice is false, toggle enum values are
     * hidden and functions already used by existing actions are marked chosen.
     */
    internal var isBoundForPanel: Boolean = false
    /**
     * Defaults to true, which turns the panel-bound rules off. Callers must set it to false before
     * loadDatapointList for those rules to apply.
     */
    var isAllDevice: Boolean = true
    /**
     * Actions already in the scene. judgeFunctionChoosed matches them against devId by entityId.
     */
    var existSceneActionList: List<SceneAction> = emptyList()
    /**
     * Keyed by a Long. chooseDp uses the data point's dpId as the key, and putStepExecutorProperty
     * uses DeviceActionData.id. A later write under the same key replaces the whole earlier map.
     */
    val extraPropertyMap = mutableMapOf<Long, Map<String, Any>>()
    val executorPropertyMap = mutableMapOf<Long, Map<String, Any>>()
    val actionMapMap = mutableMapOf<Long, Map<String, List<String>>>()

    /**
     * sceneAction is the action being edited, or null for a new one; null clears all defaults and
     * allows chosen-marking. For groups, devId must parse as a Long, or toLong throws
     * NumberFormatException.
     */
    fun loadDatapointList(
        sceneAction: SceneAction?,
        devId: String,
        devType: DeviceType = DeviceType.COMMON_DEVICE
    ) {
        // This runs independently of the list load below. Every value the scene flow emits
        // overwrites isBoundForPanel.
        viewModelScope.launch {
            loadEditSceneUseCase(Unit).collect {
                isBoundForPanel = it.data?.boundForPanel == true
            }
        }
        viewModelScope.launch {
            // Groups are loaded by their numeric id, other devices by their string id.
            val result = if (devType == DeviceType.GROUP_DEVICE) {
                loadActionGroupDpListUseCase(devId.toLong())
            } else {
                loadActionDeviceDpListUseCase(devId)
            }
            // Group actions read value types from a member device
            val entityId = if (devType == DeviceType.GROUP_DEVICE) transferGroupId(devId.toLong()) else devId
            // The list is built in full and emitted once at the end, so collectors never see a
            // half-built list.
            val detailList = mutableListOf<DeviceActionDetailBean>()
            // itemIndex is the position in the loaded list. refreshList later uses it as the key,
            // so it must stay the same for the life of the list.
            result.data?.forEachIndexed { itemIndex, dataPointList ->
                val deviceActionDetailBean = DeviceActionDetailBean(
                    itemIndex,
                    dataPointList.functionId,
                    dataPointList.functionName,
                    dataPointList.functionType,
                    "",
                    entityId,
                    emptyList()
                )
                // transferDeviceDp fills the row's data entries and hasEdit. judgeFunctionChoosed
                // only sets hasChoose, so the two do not depend on each other's output.
                transferDeviceDp(dataPointList.dataPoints, sceneAction, deviceActionDetailBean)
                // This passes devId, not entityId. For a group, existing actions are therefore
                // matched against the group id, not the member device id.
                judgeFunctionChoosed(sceneAction, devId, deviceActionDetailBean, dataPointList.dataPoints)
                detailList.add(deviceActionDetailBean)
            }
            _deviceActionDataList.emit(detailList)
        }
    }

    // Marks a function as chosen when a new action targets a device that already has one
    private fun judgeFunctionChoosed(
        sceneAction: SceneAction?,
        devId: String,
        deviceActionDetailBean: DeviceActionDetailBean,
        actionDeviceDataPointList: List<ActionDeviceDataPointDetail>
    ) {
        // Editing an existing action never marks functions as chosen.
        if (sceneAction != null) {
            return
        }
        // Only a panel-bound scene that targets a single device checks for existing actions.
        if (isBoundForPanel && !isAllDevice) {
            for (action in existSceneActionList) {
                if (!TextUtils.equals(action.entityId, devId)) {
                    continue
                }
                when (deviceActionDetailBean.functionType) {
                    DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                        // Existing actions with no executorProperty cannot match a common function
                        // and are skipped.
                        val executorProperty = action.executorProperty ?: continue
                        // A one-entry map has the plain form {dpId: value} and is matched by key.
                        // For example, {"1": true} marks the function chosen when its first data
                        // point has dpId 1. actionDeviceDataPointList[0] throws on an empty list.
                        if (executorProperty.size == 1) {
                            if (executorProperty.containsKey(actionDeviceDataPointList[0].dpId.toString())) {
                                deviceActionDetailBean.hasChoose = true
                            }
                            continue
                        }
                        // Larger maps are step-style maps that carry a "dpId" entry, compared here
                        // as a string against the first data point.
                        if (executorProperty["dpId"]?.toString() == actionDeviceDataPointList[0].dpId.toString()) {
                            deviceActionDetailBean.hasChoose = true
                        }
                    }
                    // Any existing action on the same entity marks a light function chosen,
                    // whatever data point it sets.
                    DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                        deviceActionDetailBean.hasChoose = true
                    }
                }
            }
        }
    }

    /**
     * Returns a member device to read data point types from. It prefers the first member whose
     * productId matches the group's productId, then falls back to the first member. If there are
     * no members, or the group is unknown, it returns the group id as a string.
     */
    private fun transferGroupId(groupId: Long): String {
        // When the group is unknown, the id is returned unchanged and later lookups use the group
        // id.
        val groupBean: GroupBean = DeviceUtil.getGroupDevice(groupId) ?: return groupId.toString()
        DeviceUtil.getGroupDevices(groupId)?.forEach { deviceBean: DeviceBean ->
            if (TextUtils.equals(deviceBean.productId, groupBean.productId)) {
                return deviceBean.devId
            }
        }
        return DeviceUtil.getGroupDevices(groupId)?.firstOrNull()?.devId ?: groupId.toString()
    }

    private fun transferDeviceDp(
        actionDeviceDataPointList: List<ActionDeviceDataPointDetail>,
        sceneAction: SceneAction?,
        deviceActionDetailBean: DeviceActionDetailBean
    ) {
        // Stays empty for a common function whose first data point is not editable. It is still
        // assigned to the bean at the end.
        val deviceActionDataList = mutableListOf<DeviceActionData>()
        when (deviceActionDetailBean.functionType) {
            // Common functions use only the first data point.
            DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                val detail = actionDeviceDataPointList[0]
                if (detail.isEditable) {
                    val deviceActionData = DeviceActionData(
                        detail.id,
                        detail.dpName,
                        detail.dpId,
                        detail.isEditable,
                        detail.stepHighDpProperty,
                        detail.stepLowDpProperty
                    )
                    // A new action starts with no preselected value. This changes the loaded
                    // detail object itself.
                    if (sceneAction == null) {
                        detail.defaultValue = null
                    } else {
                        // Only the one-entry {dpId: value} form restores a value here. Step-style
                        // maps are restored further down.
                        sceneAction.executorProperty?.let { executorProperty ->
                            if (executorProperty.size == 1 && executorProperty.containsKey(detail.dpId.toString())) {
                                detail.defaultValue = executorProperty[detail.dpId.toString()]
                                deviceActionDetailBean.hasEdit = true
                            }
                        }
                    }
                    // Types are tested with contains in the listed order, so a property string
                    // that contains several type names takes the first match. A string with no
                    // match falls back to the string type.
                    deviceActionData.datapointType = when {
                        detail.dpProperty.contains(DatapointType.DATAPOINT_TYPE_RAW.type) -> DatapointType.DATAPOINT_TYPE_RAW
                        detail.dpProperty.contains(DatapointType.DATAPOINT_TYPE_VALUE.type) -> DatapointType.DATAPOINT_TYPE_VALUE
                        detail.dpProperty.contains(DatapointType.DATAPOINT_TYPE_BOOLEAN.type) -> DatapointType.DATAPOINT_TYPE_BOOLEAN
                        detail.dpProperty.contains(DatapointType.DATAPOINT_TYPE_ENUM.type) -> DatapointType.DATAPOINT_TYPE_ENUM
                        else -> DatapointType.DATAPOINT_TYPE_STRING
                    }
                    if (detail.dpProperty.contains(DatapointType.DATAPOINT_TYPE_VALUE.type)) {
                        deviceActionData.dpValueType =
                            DeviceUtil.getDeviceDpValueType(deviceActionDetailBean.entityId, detail.dpId)
                        var dpValueTypeData = DpValueTypeData()
                        detail.dpProperty?.let {
                            // The dpProperty JSON supplies min, max, scale and unit, which
                            // chooseDp reads later.
                            dpValueTypeData = JSON.parseObject(it, DpValueTypeData::class.java)
                        }
                        // A restored value is parsed through toString().toInt(), so a non-integer
                        // value throws NumberFormatException. A new action starts at min.
                        dpValueTypeData.currentValueKey = if (detail.defaultValue != null) {
                            detail.defaultValue.toString().toInt()
                        } else {
                            dpValueTypeData.min
                        }
                        deviceActionData.dpValueTypeData = dpValueTypeData
                    } else {
                        // Raw, boolean, enum and string data points share this path.
                        // valueRangeJson is an array of [key, label] pairs; for example,
                        // [[true,"On"],[false,"Off"]] gives labels ["On","Off"] and keys
                        // [true,false].
                        val dpEnumTypeData = DpEnumTypeData()
                        var valueRange = JSONArray()
                        detail.valueRangeJson?.let {
                            // If the JSON is not an array, this cast throws ClassCastException.
                            valueRange = JSONObject.parse(it) as JSONArray
                        }
                        val valueList = mutableListOf<String>()
                        val valueKeyList = mutableListOf<Any>()
                        valueRange.forEachIndexed { index, bean ->
                            // Panel-bound actions for a single device cannot use "toggle"
                            if (isBoundForPanel && !isAllDevice
                                && TextUtils.equals((bean as JSONArray)[0].toString(), "toggle")
                            ) {
                                // This skips only the toggle entry; the loop goes on with the next
                                // pair.
                                return@forEachIndexed
                            }
                            val item = bean as JSONArray
                            valueList.add(item[1].toString())
                            valueKeyList.add(item[0])
                            detail.defaultValue?.let {
                                if (TextUtils.equals(it.toString(), item[0].toString())) {
                                    // currentIndex comes from valueList.size - 1 and not from the
                                    // loop index, so it stays aligned with the filtered list. For
                                    // example, if "toggle" at position 0 is skipped and the
                                    // default matches position 1, currentIndex is 0. If nothing
                                    // matches, currentIndex keeps the DpEnumTypeData default.
                                    dpEnumTypeData.currentIndex = valueList.size - 1
                                }
                            }
                        }
                        dpEnumTypeData.value = valueList
                        dpEnumTypeData.valueKey = valueKeyList
                        deviceActionData.dpEnumTypeData = dpEnumTypeData
                    }
                    // This restores step settings from a step-style map. The "dpId" entry is
                    // compared with ==, so it matches only when its runtime type and value both
                    // equal detail.dpId; an Int 1 does not equal a Long 1.
                    if (sceneAction != null) {
                        sceneAction.executorProperty?.let { executorProperty ->
                            if (executorProperty.containsKey("dpId") && executorProperty["dpId"] == detail.dpId) {
                                if (executorProperty.containsKey("step")) {
                                    deviceActionData.step = executorProperty["step"].toString().toInt()
                                }
                                if (executorProperty.containsKey("type")) {
                                    deviceActionData.type = executorProperty["type"].toString()
                                }
                            }
                        }
                    }
                    deviceActionDataList.add(deviceActionData)
                }
            }
            // Light functions get one entry for every data point, editable or not.
            DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                actionDeviceDataPointList.forEach { detail ->
                    val deviceActionData = DeviceActionData(
                        detail.id,
                        detail.dpName,
                        detail.dpId,
                        detail.isEditable,
                        detail.stepHighDpProperty,
                        detail.stepLowDpProperty
                    )
                    // A valueType with no match becomes LIGHT_TYPE_NULL. chooseDp later stores
                    // such an entry's loaded currentValueKey unchanged.
                    deviceActionData.lightType = when {
                        TextUtils.equals(detail.valueType, LightType.LIGHT_TYPE_COLOR_NEW.type) -> LightType.LIGHT_TYPE_COLOR_NEW
                        TextUtils.equals(detail.valueType, LightType.LIGHT_TYPE_COLOR_OLD.type) -> LightType.LIGHT_TYPE_COLOR_OLD
                        TextUtils.equals(detail.valueType, LightType.LIGHT_TYPE_BRIGHT.type) -> LightType.LIGHT_TYPE_BRIGHT
                        TextUtils.equals(detail.valueType, LightType.LIGHT_TYPE_TEMP.type) -> LightType.LIGHT_TYPE_TEMP
                        else -> LightType.LIGHT_TYPE_NULL
                    }
                    var dpValueTypeData = DpValueTypeData()
                    detail.dpProperty?.let {
                        dpValueTypeData = JSON.parseObject(it, DpValueTypeData::class.java)
                    }
                    // A non-editable light data point keeps its default as a fixed value. An
                    // editable one gets a value only when the edited action contains its dpId;
                    // otherwise it keeps what the dpProperty parse gave.
                    if (detail.isEditable) {
                        if (sceneAction != null) {
                            sceneAction.executorProperty?.let { executorProperty ->
                                if (executorProperty.containsKey(detail.dpId.toString())) {
                                    // Brightness and temperature are numeric, colours stay strings
                                    dpValueTypeData.currentValueKey =
                                        if (!TextUtils.equals(detail.valueType, LightType.LIGHT_TYPE_BRIGHT.type)
                                            && !TextUtils.equals(detail.valueType, LightType.LIGHT_TYPE_TEMP.type)
                                        ) {
                                            executorProperty[detail.dpId.toString()].toString()
                                        } else {
                                            executorProperty[detail.dpId.toString()].toString().toInt()
                                        }
                                    // For lights, hasEdit depends on an "rgba" extra property
                                    // being present, not only on a matching executor entry.
                                    sceneAction.extraProperty?.let { extraProperty ->
                                        if (extraProperty.containsKey("rgba")) {
                                            deviceActionDetailBean.hasEdit = true
                                        }
                                    }
                                    if (executorProperty.containsKey("step")) {
                                        deviceActionData.step = executorProperty["step"].toString().toInt()
                                    }
                                    if (executorProperty.containsKey("type")) {
                                        deviceActionData.type = executorProperty["type"].toString()
                                    }
                                }
                            }
                        }
                    } else {
                        dpValueTypeData.currentValueKey = detail.defaultValue
                    }
                    deviceActionData.dpValueTypeData = dpValueTypeData
                    deviceActionDataList.add(deviceActionData)
                }
            }
        }
        deviceActionDetailBean.deviceActionDataList = deviceActionDataList
    }

    /**
     * The dialog helper is called inside a coroutine on viewModelScope, so the launch ends if the
     * view model is cleared.
     */
    private fun showLightDpDialog(deviceActionDetailBean: DeviceActionDetailBean) {
        viewModelScope.launch {
            emitLightDpDialog(deviceActionDetailBean)
        }
    }

    private fun showCommonDpDialog(deviceActionDetailBean: DeviceActionDetailBean) {
        viewModelScope.launch {
            emitCommonDpDialogs(deviceActionDetailBean)
        }
    }

    /**
     * Function types other than common and light are ignored.
     */
    fun showDpDetail(deviceActionDetailBean: DeviceActionDetailBean) {
        when (deviceActionDetailBean.functionType) {
            DpCodeType.FUNCTION_TYPE_COMMON.type -> showCommonDpDialog(deviceActionDetailBean)
            DpCodeType.FUNCTION_TYPE_LIGHT.type -> showLightDpDialog(deviceActionDetailBean)
        }
    }

    /**
     * index is an Int-convertible value for common functions and must be a
     * ContentTypeLightBackBean for light functions, or the cast throws. Common results are stored
     * by dpId. Light results are stored by their first data point's dpId, which no common function
     * has, and write no actionMapMap entry.
     */
    fun chooseDp(index: Any, dpDialogBean: DpDialogBean) {
        // Fresh maps are made on every call, so a new choice replaces the stored entry for its key
        // as a whole.
        val newExtraPropertyMap = mutableMapOf<String, Any>()
        val newExecutorPropertyMap = mutableMapOf<String, Any>()
        //需要记录的动作
        val newActionMap = mutableMapOf<String, List<String>>()
        val newActionMapList = mutableListOf<String>()
        // The dialog title is the first label, and the chosen value's display text is appended
        // after it. This throws if contentViewPagerBean is null.
        newActionMapList.add(dpDialogBean.contentViewPagerBean!!.title)
        when (dpDialogBean.deviceActionDetailBean.functionType) {
            DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                val deviceActionData =
                    (dpDialogBean.deviceActionDetailBean!!.deviceActionDataList as MutableList<DeviceActionData>)[0]
                deviceActionData?.run {
                    when (this.datapointType) {
                        DatapointType.DATAPOINT_TYPE_VALUE -> {
                            // The raw index is kept in device units. The text shown to the user is
                            // derived from it below.
                            this.dpValueTypeData.currentValueKey = index.toString().toInt()
                            if (TextUtils.equals(
                                    this.dpValueTypeData.unit,
                                    TemperatureUtils.TEMPER_FAHRENHEIT_SIGN
                                )
                                || TextUtils.equals(
                                    this.dpValueTypeData.unit,
                                    TemperatureUtils.TEMPER_CELSIUS_SIGN
                                )
                            ) {
                                // A temperature is converted from the data point's own unit to the
                                // app's configured unit for display. The origin unit and scale are
                                // stored as extra properties.
                                dpDialogBean.deviceActionDetailBean.currentValue =
                                    TempUtil.showOriginToTransfer(
                                        this.dpValueTypeData.unit,
                                        ConfigUtil.getTempUnitSign(),
                                        index.toString(),
                                        this.dpValueTypeData.scale
                                    )
                                val tempUnit =
                                    if (TextUtils.equals(
                                            this.dpValueTypeData.unit,
                                            TemperatureUtils.TEMPER_FAHRENHEIT_SIGN
                                        )
                                    ) TemperatureUtils.TEMPER_FAHRENHEIT else TemperatureUtils.TEMPER_CELSIUS
                                newExtraPropertyMap.put(
                                    "originTempUnit",
                                    tempUnit
                                )
                                newExtraPropertyMap.put(
                                    "dpScale",
                                    this.dpValueTypeData.scale
                                )
                                newActionMapList.add(dpDialogBean.deviceActionDetailBean.currentValue.toString() + ConfigUtil.getTempUnitSign())
                            } else if (this.dpValueType == DeviceDpValueType.DP_VALUE_TYPE_PERCENT) {
                                // Percent values are scaled against min and max for display. The
                                // extra property maps the percent type to {dpId: display text}.
                                dpDialogBean.deviceActionDetailBean.currentValue =
                                    PercentUtil.getPercent(
                                        index.toString().toInt(),
                                        this.dpValueTypeData.min,
                                        this.dpValueTypeData.max
                                    )
                                val newMap = mapOf(
                                    Pair(
                                        this.dpId.toString(),
                                        dpDialogBean.deviceActionDetailBean.currentValue.toString()
                                    )
                                )
                                newExtraPropertyMap.put(
                                    DeviceDpValueType.DP_VALUE_TYPE_PERCENT.type,
                                    newMap
                                )
                                newActionMapList.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())
                            } else if (this.dpValueType == DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1) {
                                dpDialogBean.deviceActionDetailBean.currentValue =
                                    PercentUtil.getPercentFromOne(
                                        index.toString().toInt(),
                                        this.dpValueTypeData.min,
                                        this.dpValueTypeData.max
                                    )
                                val newMap = mapOf(
                                    Pair(
                                        this.dpId.toString(),
                                        dpDialogBean.deviceActionDetailBean.currentValue.toString()
                                    )
                                )
                                newExtraPropertyMap.put(
                                    DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1.type,
                                    newMap
                                )
                                newActionMapList.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())
                            } else if (this.dpValueType == DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN || this.dpValueType == DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1) {
                                // Countdown values are seconds and are shown as time text.
                                dpDialogBean.deviceActionDetailBean.currentValue =
                                    TimeUtil.secondToShowText(index.toString().toInt())
                                val newMap = mapOf(
                                    Pair(
                                        this.dpId.toString(),
                                        dpDialogBean.deviceActionDetailBean.currentValue.toString()
                                    )
                                )
                                newExtraPropertyMap.put(this.dpValueType.type, newMap)
                                newActionMapList.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())
                            } else {
                                // Other values are divided by 10^scale. For example, scale 2,
                                // index 1234 and unit "%" give "12.34%" (the decimal separator
                                // follows the default locale). Scale 0 shows the raw index
                                // followed by the unit.
                                dpDialogBean.deviceActionDetailBean.currentValue =
                                    "${
                                        if (this.dpValueTypeData.scale > 0) String.format(
                                            "%." + this.dpValueTypeData.scale + "f",
                                            index.toString().toInt() / (10.0.pow(
                                                this.dpValueTypeData.scale.toDouble()
                                            ))
                                        ) else index
                                    }${this.dpValueTypeData.unit}"
                                newActionMapList.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())
                            }
                            // The executor always receives the raw integer, whatever conversion
                            // was used for display.
                            newExecutorPropertyMap.put(this.dpId.toString(), index.toString().toInt())
                        }
                        else -> {
                            // index is a position in the value list, which skips toggle when
                            // panel-bound.
                            this.dpEnumTypeData.currentIndex = index.toString().toInt()
                            dpDialogBean.deviceActionDetailBean.currentValue =
                                this.dpEnumTypeData.value[this.dpEnumTypeData.currentIndex]
                            // Boolean keys keep their parsed type. Other keys are stored as
                            // strings.
                            if (this.datapointType == DatapointType.DATAPOINT_TYPE_BOOLEAN) {
                                newExecutorPropertyMap.put(
                                    this.dpId.toString(),
                                    this.dpEnumTypeData.valueKey[this.dpEnumTypeData.currentIndex]
                                )
                            } else {
                                newExecutorPropertyMap.put(
                                    this.dpId.toString(),
                                    this.dpEnumTypeData.valueKey[this.dpEnumTypeData.currentIndex].toString()
                                )
                            }
                            newActionMapList.add(dpDialogBean.deviceActionDetailBean.currentValue.toString())
                        }
                    }
                    // All four maps are written under the same dpId, so they stay in step for that
                    // function.
                    newActionMap[this.dpId.toString()] = newActionMapList
                    extraPropertyMap[this.dpId.toLong()] = newExtraPropertyMap
                    executorPropertyMap[this.dpId.toLong()] = newExecutorPropertyMap
                    actionMapMap[this.dpId.toLong()] = newActionMap
                }
            }
            DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                // The shown value is the ARGB hex of pointHSV, which is also stored as the "rgba"
                // extra property.
                dpDialogBean.deviceActionDetailBean!!.currentValue =
                    ColorUtil.hsvToHexArgb((index as ContentTypeLightBackBean).pointHSV)
                newExtraPropertyMap.put(
                    "rgba",
                    ColorUtil.hsvToHexArgb(index.pointHSV)
                )
                // Every light data point gets a value from the dialog result according to its
                // light type.
                dpDialogBean.deviceActionDetailBean.deviceActionDataList?.forEach {
                    when (it.lightType) {
                        LightType.LIGHT_TYPE_BRIGHT -> {
                            it.dpValueTypeData.currentValueKey =
                                index.brightness
                            newExecutorPropertyMap[it.dpId.toString()] =
                                index.brightness
                            // functionCode is overwritten by each later bright or colour entry.
                            // For example, a bright entry followed by a new-colour entry leaves
                            // the colour code.
                            newExtraPropertyMap["functionCode"] = LightType.LIGHT_TYPE_WHITE.type
                        }
                        LightType.LIGHT_TYPE_TEMP -> {
                            it.dpValueTypeData.currentValueKey =
                                index.temp
                            newExecutorPropertyMap[it.dpId.toString()] =
                                index.temp
                        }
                        LightType.LIGHT_TYPE_COLOR_NEW -> {
                            it.dpValueTypeData.currentValueKey =
                                ColorUtil.hsvToString(index.valueHSV)
                            newExecutorPropertyMap[it.dpId.toString()] =
                                ColorUtil.hsvToString(index.valueHSV)
                            newExtraPropertyMap["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                        }
                        LightType.LIGHT_TYPE_COLOR_OLD -> {
                            it.dpValueTypeData.currentValueKey =
                                ColorUtil.hsvToRGB(
                                    index.pointHSV,
                                    index.valueHSV
                                )
                            newExecutorPropertyMap[it.dpId.toString()] =
                                ColorUtil.hsvToRGB(
                                    index.pointHSV,
                                    index.valueHSV
                                )
                            newExtraPropertyMap["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                        }
                        else -> {
                            // Other light entries keep their loaded value.
                            newExecutorPropertyMap[it.dpId.toString()] = it.dpValueTypeData.currentValueKey
                        }
                    }
                }
                // Keyed by the first entry's dpId. An empty data list throws here.
                extraPropertyMap[dpDialogBean.deviceActionDetailBean.deviceActionDataList[0].dpId] = newExtraPropertyMap
                executorPropertyMap[dpDialogBean.deviceActionDetailBean.deviceActionDataList[0].dpId] = newExecutorPropertyMap
            }
            else -> {}
        }
        //刷新界面
        refreshList(dpDialogBean.deviceActionDetailBean)
    }

    /**
     * Only the row whose position equals itemIndex and whose functionName matches is rebuilt,
     * using the given bean's currentValue and data list. Every other row is reused as it is. If
     * nothing matches, a list with the same rows is emitted.
     */
    fun refreshList(deviceActionDetailBean: DeviceActionDetailBean) {
        viewModelScope.launch {
            val newDataList = mutableListOf<DeviceActionDetailBean>()
            _deviceActionDataList.value.forEachIndexed { index, bean ->
                if (index == deviceActionDetailBean.itemIndex && bean.functionName == deviceActionDetailBean.functionName) {
                    newDataList.add(
                        DeviceActionDetailBean(
                            index,
                            deviceActionDetailBean.functionId,
                            deviceActionDetailBean.functionName,
                            deviceActionDetailBean.functionType,
                            deviceActionDetailBean.currentValue,
                            deviceActionDetailBean.entityId,
                            deviceActionDetailBean.deviceActionDataList
                        )
                    )
                } else {
                    newDataList.add(bean)
                }
            }
            _deviceActionDataList.emit(newDataList)
        }
    }

    fun hasStepFeatureForExecutorProperty(executorProperty: Map<String, Any?>): Boolean {
        // Returns true only when step and dpId are present and type is HIGH or LOW. A missing type
        // becomes the string "null" and matches neither.
        return executorProperty["step"] != null && executorProperty["dpId"] != null
                && (TextUtils.equals(
            executorProperty["type"].toString(),
            DeviceStepType.HIGH.type
        ) || TextUtils.equals(
            executorProperty["type"].toString(),
            DeviceStepType.LOW.type
        ))
    }

    /**
     * Builds a step-style executor map with the dpId, the range, and the step and type stored on
     * the first data entry. The labels are functionName, which throws if it is null, and
     * currentValue.
     */
    fun putStepExecutorProperty(deviceActionDetailBean: DeviceActionDetailBean) {
        val actionExecutorProperty = mutableMapOf<String, Any>()
        val actMapList = mutableListOf<String>()
        val actMap = mutableMapOf<String, List<String>>()
        (deviceActionDetailBean.deviceActionDataList as MutableList<DeviceActionData>)[0].run {
            actionExecutorProperty["dpId"] = this.dpId
            actionExecutorProperty["min"] = this.dpValueTypeData.min
            actionExecutorProperty["max"] = this.dpValueTypeData.max
            actionExecutorProperty["step"] = this.step
            actionExecutorProperty["type"] = this.type
            // Keyed by the data's id, unlike chooseDp, which keys by dpId.
            executorPropertyMap[this.id] = actionExecutorProperty
            actMapList.add(deviceActionDetailBean.functionName!!)
            actMapList.add(deviceActionDetailBean.currentValue.toString())
            actMap[this.dpId.toString()] = actMapList
            actionMapMap[this.id] = actMap
        }
    }

    fun needShowStepCapacityDialog(deviceActionDetailBean: DeviceActionDetailBean) {
        viewModelScope.launch {
            val deviceActionData = deviceActionDetailBean.deviceActionDataList?.firstOrNull()
            // A function has step capability when its first data entry has a high or a low step
            // property. An empty list gives false.
            val hasStepCapacity = deviceActionData != null
                    && (deviceActionData.stepHighDpProperty != null || deviceActionData.stepLowDpProperty != null)
            // On a conflated channel, send does not suspend, and an unreceived earlier request is
            // replaced.
            _showStepDialog.send(Pair(hasStepCapacity, deviceActionDetailBean))
        }
    }

    fun saveActions(sceneActionList: List<SceneAction>, actionIndex: Int?) {
        viewModelScope.launch {
            // The list and index are passed to the use case as given, inside a coroutine.
            updateEditActionUseCase(Pair(sceneActionList, actionIndex))
        }
    }
}
