/*
 * Drives the screen where a user picks a device datapoint and builds a scene condition from it.
 * The datapoint list for a device is loaded into `_datapointList`, and one chosen entry is held in
 * `_datapointDetail`. The update methods change that detail's selected option, operator, value or
 * duration. `saveDeviceCondition` turns the detail into a `SceneCondition` with a nested `expr`
 * list and hands it, paired with `editIndex`, to the update use case. `getDatapointDetail` must
 * run first: it either picks a fresh entry by index or restores an existing scene condition by
 * replaying the update methods, and every other mutator does nothing while the detail is null.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.OtherTypeData
import com.tuya.smart.scene.model.device.SchemaExt
import com.tuya.smart.scene.model.device.ValueTypeData
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.tuya.smart.scene.business.util.DeviceUtil as BusinessDeviceUtil

/**
 * Keeps all state in flows owned by this instance and reaches data only through the three injected
 * use cases.
 */
@HiltViewModel
internal class ConditionDatapointListViewModel @Inject constructor(
    private val loadConditionDeviceDpListUseCase: LoadConditionDeviceDpListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase
) : ViewModel() {
    /**
     * Full datapoint entries for the last loaded device; only their names leave the class, through
     * `datapointList`.
     */
    private val _datapointList = MutableStateFlow<List<DeviceConditionData>>(listOf())
    /**
     * The datapoint being edited; it stays null until `getDatapointDetail` sets it, and each
     * update method returns without effect while it is null.
     */
    private val _datapointDetail = MutableStateFlow<DeviceConditionData?>(null)
    val datapointDetail: StateFlow<DeviceConditionData?> = _datapointDetail
    /**
     * A conflated channel keeps only the latest undelivered navigation event, and `receiveAsFlow`
     * hands each event to a single collector.
     */
    private val _navigationCal = Channel<CalTypeNav>(Channel.CONFLATED)
    val navigationCal: Flow<CalTypeNav>
        get() = _navigationCal.receiveAsFlow()
    /**
     * Exposes just the names, starting from an empty list and collected according to the shared
     * `whileViewSubscribed` policy.
     */
    val datapointList = _datapointList.map { value ->
        value.map { it.datapointName }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())
    /**
     * Position of the scene condition being edited; it is set only on the restore path of
     * `getDatapointDetail` and is sent along with the condition on save.
     */
    private var editIndex: Int? = null

    fun loadDatapointList(deviceId: String) {
        viewModelScope.launch {
            // A failed or empty load becomes an empty list, so the previous device's datapoints
            // are cleared rather than kept.
            val list = loadConditionDeviceDpListUseCase(deviceId).getData() ?: emptyList()
            _datapointList.emit(list)
        }
    }

    /**
     * Single-select over `otherTypeData`: the first checked option is unchecked, then the first
     * option whose key matches is checked, and a new detail object replaces the old one. For
     * example, [true checked, false] with key "false" becomes [true, false checked].
     */
    fun updateOtherDatapoint(datapointKey: String) {
       val detailCopy = _datapointDetail.value
        if (detailCopy != null) {
            val datapointListCopy = detailCopy.otherTypeData?.toMutableList()
            val selectedData = datapointListCopy?.firstOrNull { it.checked }
            if (selectedData != null) {
                val selectedIndex = datapointListCopy.indexOf(selectedData)
                datapointListCopy[selectedIndex] = OtherTypeData(
                    selectedData.datapointKey,
                    selectedData.datapointOption,
                    false,
                    selectedData.virtualItem
                )
            }
            // When no option has this key, the list is left with nothing checked.
            val newSelectedData = datapointListCopy?.firstOrNull { it.datapointKey == datapointKey }
            if (newSelectedData != null) {
                val newSelectedIndex = datapointListCopy.indexOf(newSelectedData)
                datapointListCopy[newSelectedIndex] = OtherTypeData(
                    newSelectedData.datapointKey,
                    newSelectedData.datapointOption,
                    true,
                    newSelectedData.virtualItem
                )
            }
            // If `otherTypeData` was null, the copy is null as well and the rebuilt detail carries
            // null options.
            _datapointDetail.value = DeviceConditionData(
                detailCopy.deviceId,
                detailCopy.datapointType,
                detailCopy.datapointId,
                detailCopy.datapointName,
                detailCopy.deviceIcon,
                detailCopy.valueTypeData,
                datapointListCopy,
                detailCopy.entityType,
                detailCopy.extraInfo
            )
        }
    }

    /**
     * Same single-select scheme for computed conditions, but a new option is checked only when
     * `extraInfo.calType` is "duration"; for any other calType the call just clears the selection.
     */
    fun updateCalTypeDatapoint(datapointKey: String, timeWindow: Long? = null) {
        val detailCopy = _datapointDetail.value
        if (detailCopy != null) {
            val datapointListCopy = detailCopy.otherTypeData?.toMutableList()
            val selectedData = datapointListCopy?.firstOrNull { it.checked }
            if (selectedData != null) {
                val selectedIndex = datapointListCopy.indexOf(selectedData)
                datapointListCopy[selectedIndex] = OtherTypeData(
                    selectedData.datapointKey,
                    selectedData.datapointOption,
                    false,
                    selectedData.virtualItem
                )
            }
            // For a "duration" calType with `timeWindow` 90, the matching virtual option is
            // rebuilt with `TimeUtil.secondToShowText(90)` as its display text, and a null window
            // is treated as 0.
            if ("duration" == detailCopy.extraInfo?.calType) {
                // This writes into the existing `extraInfo` object, and that same object is passed
                // to the rebuilt detail below, so the new window carries over.
                _datapointDetail.value?.extraInfo?.timeWindow = timeWindow ?: 0
                val newSelectedData = datapointListCopy?.firstOrNull {
                    // Only virtual items can match here, so a real option that shares the key is
                    // never selected by this method.
                    it.datapointKey == datapointKey && it.virtualItem == true
                }
                if (newSelectedData != null) {
                    val newSelectedIndex = datapointListCopy.indexOf(newSelectedData)
                    datapointListCopy[newSelectedIndex] = OtherTypeData(
                        newSelectedData.datapointKey,
                        newSelectedData.datapointOption,
                        true,
                        true,
                        TimeUtil.secondToShowText(timeWindow?.toInt() ?: 0)
                    )
                }
            }
            _datapointDetail.value = DeviceConditionData(
                detailCopy.deviceId,
                detailCopy.datapointType,
                detailCopy.datapointId,
                detailCopy.datapointName,
                detailCopy.deviceIcon,
                detailCopy.valueTypeData,
                datapointListCopy,
                detailCopy.entityType,
                detailCopy.extraInfo
            )
        }
    }

    /**
     * Operators are pairs of (operator, selected), and the same uncheck-then-check scheme is
     * applied to them. For example, [(">", true), ("<", false)] with "<" becomes [(">", false),
     * ("<", true)].
     */
    fun changeValueOperator(operator: String) {
        val detailCopy = _datapointDetail.value
        if (detailCopy != null) {
            val operatorsCopy = detailCopy.valueTypeData?.operators?.toMutableList()
            val selectedOperator = operatorsCopy?.firstOrNull { it.second }
            if (selectedOperator != null) {
                val selectedIndex = operatorsCopy.indexOf(selectedOperator)
                operatorsCopy[selectedIndex] = Pair(selectedOperator.first, false)
            }
            val newSelectedOperator = operatorsCopy?.firstOrNull { it.first == operator }
            if (newSelectedOperator != null) {
                val newSelectedIndex = operatorsCopy.indexOf(newSelectedOperator)
                operatorsCopy[newSelectedIndex] = Pair(newSelectedOperator.first, true)
            }
            _datapointDetail.value = DeviceConditionData(
                detailCopy.deviceId,
                detailCopy.datapointType,
                detailCopy.datapointId,
                detailCopy.datapointName,
                detailCopy.deviceIcon,
                detailCopy.valueTypeData?.let {
                    // The value, unit, range, scale and step are kept, and a null operator list
                    // becomes an empty one.
                    ValueTypeData(
                        it.value,
                        operatorsCopy ?: emptyList(),
                        it.unit,
                        it.min,
                        it.scale,
                        it.max,
                        it.step
                    )
                },
                detailCopy.otherTypeData,
                detailCopy.entityType,
                detailCopy.extraInfo
            )
        }
    }

    /**
     * Runs in `viewModelScope` and does nothing when there is no detail or when `DeviceUtil` finds
     * no device for its id.
     */
    fun saveDeviceCondition(display: String? = null) {
        viewModelScope.launch {
            val detailCopy = _datapointDetail.value
            if (detailCopy != null) {
                val deviceBean = DeviceUtil.getDevice(detailCopy.deviceId)
                val selectedKey =
                    detailCopy.otherTypeData?.firstOrNull { it.checked }
                if (deviceBean != null) {
                    val expr: MutableList<Any> = ArrayList()
                   val expDatapointData =
                        if (detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_BOOLEAN) selectedKey?.datapointKey.toBoolean() else selectedKey?.datapointKey.toString()
                    val expOperator =
                        detailCopy.valueTypeData?.operators?.firstOrNull { it.second }?.first
                    val expActual = detailCopy.valueTypeData?.value
                    // Numeric datapoints compare against the entered value. For example, datapoint
                    // 3 with ">" and 25 gives ["$dp3", ">", 25], and a missing operator or value
                    // falls back to "==" or 0.
                    if (detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                        val subExpr: MutableList<Any> = ArrayList()
                        subExpr.add("\$dp" + detailCopy.datapointId)
                        subExpr.add(expOperator ?: "==")
                        subExpr.add(expActual ?: 0)
                        expr.add(subExpr)
                    } else if (detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_RAW || detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_STRING) {
                        // Raw and string datapoints carry only the datapoint reference, with no
                        // operator or operand.
                        val subExpr: MutableList<Any> = ArrayList()
                        subExpr.add("\$dp" + detailCopy.datapointId)
                        expr.add(subExpr)
                    } else if ("duration" == detailCopy.extraInfo?.calType && selectedKey?.virtualItem == true) {
                        // Duration conditions wrap the datapoint comparison in a calculation over $calObj
                        val subExpr = ArrayList<Any>()
                        // The result has the shape [[["$dpN", "==", data], "condCalculate",
                        // "$calObj"], "==", true]; restoring a condition reads it back by this
                        // exact nesting.
                        subExpr.add("\$dp" + detailCopy.datapointId)
                        subExpr.add("==")
                        subExpr.add(expDatapointData)
                        val calExpr = ArrayList<Any>()
                        calExpr.add(subExpr)
                        calExpr.add("condCalculate")
                        calExpr.add("\$calObj")
                        val boxExpr = ArrayList<Any>()
                        boxExpr.add(calExpr)
                        boxExpr.add("==")
                        boxExpr.add(true)
                        expr.add(boxExpr)
                    } else {
                        // Every other type, such as enum or boolean, uses a plain equality with
                        // the selected option.
                        val subExpr: MutableList<Any> = ArrayList()
                        subExpr.add("\$dp" + detailCopy.datapointId)
                        subExpr.add("==")
                        subExpr.add(expDatapointData)
                        expr.add(subExpr)
                    }
                    // The display text follows the same type branches as `expr`, and numeric
                    // datapoints rely on the caller's `display`, or an empty string when it is
                    // null.
                    val exprDisplay: String =
                        if (detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                            display ?: ""
                        } else if (detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_RAW || detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_STRING) {
                            detailCopy.datapointName
                        } else if ("duration" == detailCopy.extraInfo?.calType && selectedKey?.virtualItem == true) {
                            // The text is the datapoint name, a quote, the localized duration
                            // label, ": ", then the time window formatted from seconds.
                            val context = MicroContext.getApplication()
                            "${detailCopy.datapointName}\"" + context.getString(R.string.ty_scene_dp_duration) + ": " + TimeUtil.secondToShowText(
                                detailCopy.extraInfo?.timeWindow?.toInt() ?: 0
                            )
                        } else {
                            "${detailCopy.datapointName}:" + selectedKey?.datapointOption
                        }
                    // The temperature unit defaults to `ConfigUtil`'s setting and is overridden
                    // below by a non-empty unit stored in the detail's own `extraInfo`.
                    val info = ConditionExtraInfo()
                    info.tempUnit = ConfigUtil.getTempUnit()
                    detailCopy.valueTypeData?.let {
                        // When the datapoint's unit is a temperature unit, its source scale
                        // (Fahrenheit or Celsius) and the datapoint scale are recorded.
                        it.unit?.let { unit ->
                            if (ConfigUtil.isTempUnit(unit)) {
                                info.originTempUnit =
                                    if (ConfigUtil.isFahrenheitTempUnit(unit)) ConfigUtil.TEMPER_FAHRENHEIT else ConfigUtil.TEMPER_CELSIUS
                                info.dpScale = detailCopy.valueTypeData?.scale ?: 0
                            }
                        }
                    }
                    detailCopy.extraInfo?.let { extraInfo ->
                        if (!TextUtils.isEmpty(extraInfo.tempUnit)) {
                            info.tempUnit = extraInfo.tempUnit
                        }
                    }
                    // This writes entity type 13 into the held detail object itself, so the change
                    // persists in `_datapointDetail`. `extraInfo` cannot be null here, because the
                    // calType comparison succeeds only when it exists.
                    if ("duration" == detailCopy.extraInfo?.calType && selectedKey != null && selectedKey.virtualItem == true) {
                        detailCopy.entityType = 13
                        info.calType = "duration"
                        info.maxSeconds = 0
                        info.timeWindow = detailCopy.extraInfo!!.timeWindow
                    }
                    // For entity type 7, the selected option's key is stored as `delayTime`.
                    if (detailCopy.entityType != null) {
                        if (detailCopy.entityType!! == 7) {
                            info.delayTime = selectedKey?.datapointKey
                        }
                    }
                    // For numeric datapoints whose schema input type is "percent" or "percent1",
                    // the value is also stored as a percentage, keyed by the datapoint id string,
                    // using the current value and min/max range.
                    if (detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                        val valueTypeData = detailCopy.valueTypeData
                        if (valueTypeData != null) {
                            val schemaExt: SchemaExt? =
                                BusinessDeviceUtil.getSchemaMap(detailCopy.deviceId)[detailCopy.datapointId.toInt()]
                            val inputType = schemaExt?.inputType
                            if ("percent" == inputType) {
                                val tempP: MutableMap<String, Any> = HashMap()
                                tempP[detailCopy.datapointId.toString()] = PercentUtil.getPercent(
                                    valueTypeData.value,
                                    valueTypeData.min,
                                    valueTypeData.max
                                )
                                info.percent = tempP
                            } else if ("percent1" == inputType) {
                                val tempP: MutableMap<String, Any> = HashMap()
                                tempP[detailCopy.datapointId.toString()] =
                                    PercentUtil.getPercentFromOne(
                                        valueTypeData.value,
                                        valueTypeData.min,
                                        valueTypeData.max
                                    )
                                info.percent1 = tempP
                            }
                        }
                    }
                    val condition = SceneCondition()
                    // A null entity type falls back to 1.
                    condition.entityType = detailCopy.entityType ?: 1
                    condition.entityId = deviceBean.devId
                    condition.entityName = deviceBean.name
                    condition.entitySubIds = detailCopy.datapointId.toString()
                    condition.expr = expr
                    condition.exprDisplay = exprDisplay
                    condition.iconUrl = deviceBean.iconUrl
                    condition.extraInfo = info
                    // Raw and string conditions are marked with condition type 2, and other types
                    // leave it at its default.
                    if (detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_RAW || detailCopy.datapointType == DatapointType.DATAPOINT_TYPE_STRING) {
                        condition.condType = 2
                    }
                    // `editIndex` is the one set while restoring, or null when the detail was
                    // picked by device and index.
                    val data = Pair(condition, editIndex)
                    updateEditConditionUseCase(data)
                }
            }
        }
    }

    /**
     * Replaces the value through a new `ValueTypeData` and detail, so `datapointDetail` collectors
     * receive the change.
     */
    fun updateValueData(value: Int) {
        val detailCopy = _datapointDetail.value
        if (detailCopy != null) {
            _datapointDetail.value = DeviceConditionData(
                detailCopy.deviceId,
                detailCopy.datapointType,
                detailCopy.datapointId,
                detailCopy.datapointName,
                detailCopy.deviceIcon,
                detailCopy.valueTypeData?.let {
                    ValueTypeData(
                        value,
                        it.operators,
                        it.unit,
                        it.min,
                        it.scale,
                        it.max,
                        it.step
                    )
                },
                detailCopy.otherTypeData,
                detailCopy.entityType,
                detailCopy.extraInfo
            )
        }
    }

    /**
     * Unlike `updateValueData`, this mutates the held object in place, so no new value is assigned
     * to the flow and collectors see the change only with a later emission.
     */
    fun updateTimeValueData(value: Int) {
        val detailCopy = _datapointDetail.value
        if (detailCopy != null) {
            _datapointDetail.value?.valueTypeData?.value = value
        }
    }

    /**
     * A null or negative index does nothing. With no `deviceId` the condition at `index` in the
     * edited scene is restored; otherwise entry `index` of that device's datapoint list is
     * selected.
     */
    fun getDatapointDetail(deviceId: String? = null, index: Int? = null) {
        viewModelScope.launch {
            if (index != null && index > -1) {
                if (deviceId == null) {
                    // Restore the edited condition of the current scene into the detail state
                    loadEditSceneUseCase(Unit).collect {
                        val scene = it.getData<NormalScene>()
                        val conditions = scene?.conditions
                        if (conditions != null && conditions.size > index) {
                            editIndex = index
                            val condition = conditions[index]
                            val list = loadConditionDeviceDpListUseCase(condition.entityId).getData() ?: emptyList()
                            // The condition's `entitySubIds` holds the datapoint id as text and is
                            // parsed to match an entry by id.
                            val detailCopy = list.firstOrNull { detail -> detail.datapointId == condition.entitySubIds.toLong() }
                            _datapointDetail.value = detailCopy
                            val expr = condition.expr
                            // The first element of `expr` is the comparison list built by
                            // `saveDeviceCondition`.
                            val expDetail = expr?.firstOrNull() as List<*>?
                            if (expDetail != null && expDetail.size > 2) {
                                // The operator is applied before the value. Each call reads the
                                // latest detail, so both changes accumulate; for example, ["$dp3",
                                // ">", 25] restores ">" and 25.
                                if (detailCopy?.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                                    changeValueOperator(expDetail[1].toString())
                                    updateValueData(expDetail[2].toString().toIntOrNull() ?: 0)
                                } else if ("duration" == detailCopy?.extraInfo?.calType && condition.entityType == 13) {
                                    // In the duration shape, element 0 is the calculation list,
                                    // its element 0 is the inner comparison, and that comparison's
                                    // element 2 is the option key.
                                    val expMin = expDetail[0] as List<*>
                                    val exp = expMin[0] as List<*>
                                    val datapoint = exp[2].toString()
                                    updateCalTypeDatapoint(datapoint, condition.extraInfo?.timeWindow)
                                } else {
                                    // For equality conditions, element 2 is the selected option
                                    // key.
                                    updateOtherDatapoint(expDetail[2].toString())
                                }
                            } else if ((detailCopy?.datapointType == DatapointType.DATAPOINT_TYPE_RAW || detailCopy?.datapointType == DatapointType.DATAPOINT_TYPE_STRING) && expDetail != null && expDetail.isNotEmpty()) {
                                // A raw or string condition holds only "$dpN", so the text after
                                // "$dp" is used as the key; for example, "$dp5" gives "5".
                                updateOtherDatapoint(
                                    expDetail[0].toString().split("\$dp")[1]
                                )
                            }
                        }
                    }
                } else {
                    // In this mode `editIndex` is not set, and an out-of-range index leaves the
                    // current detail unchanged.
                    val list = loadConditionDeviceDpListUseCase(deviceId).getData() ?: emptyList()
                    if (list.size > index) {
                        _datapointDetail.value = list[index]
                    }
                }
            }
        }
    }

    fun gotoCalTypeFragment(datapointKey: String) {
        // `trySend` on a conflated channel never suspends and replaces any event that has not yet
        // been delivered.
        _navigationCal.trySend(CalTypeNav.CalTypePir(datapointKey))
    }
}
