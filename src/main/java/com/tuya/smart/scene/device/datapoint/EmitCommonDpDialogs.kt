/*
 * Turns each editable, non-raw datapoint of a device action into its own dialog description and
 * emits it to the view model's _dpDialogBean, paired with the whole action bean. Value datapoints
 * become a countdown dialog, in a plain or hour-minute layout chosen by value type, or else a seek
 * bar. Any other datapoint type becomes a single-choice list built from its enum data. For the
 * seek bar, the type and unit fields depend first on whether the unit is a temperature sign
 * different from the configured one, and then on the percent value types. Datapoints are handled
 * in list order, and a null list emits nothing.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils

import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.constant.DeviceDpValueType
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean
import com.tuya.smart.utils.TemperatureUtils

/**
 * Each emit is a suspending call, so this must run inside a coroutine.
 */
suspend fun ActionDatapointListViewModel.emitCommonDpDialogs(deviceActionDetailBean: DeviceActionDetailBean) {

    deviceActionDetailBean.deviceActionDataList?.forEach {
        // return@forEach only skips this datapoint; the loop goes on with the next one.
        if (!it.editable) return@forEach
        if (it.datapointType == DatapointType.DATAPOINT_TYPE_RAW) return@forEach
        // A new pager bean is built for every datapoint, so no emitted dialog shares state with
        // another.
        val dialogBean = ContentViewPagerBean()
        dialogBean.title = it.dpName
        dialogBean.showFooter = true
        when (it.datapointType) {
            DatapointType.DATAPOINT_TYPE_VALUE -> {

                when (it.dpValueType) {
                    DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN -> {
                        dialogBean.contentType = ContentTypeEnum.TYPE_COUNT_DOWN
                        val bean = ContentTypeCountDownBean()
                        dialogBean.contentTypeViewBean = bean
                        bean.maxTime = it.dpValueTypeData.max
                        bean.minTime = it.dpValueTypeData.min
                        // The current value must print as an integer: toInt() throws
                        // NumberFormatException otherwise, and that stops the remaining datapoints
                        // too.
                        bean.time = it.dpValueTypeData.currentValueKey.toString().toInt()
                        bean.needStartCounting = false
                    }
                    DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1 -> {
                        // Same fields as the plain countdown; only the content type differs,
                        // selecting the hour-minute layout.
                        dialogBean.contentType = ContentTypeEnum.TYPE_COUNT_DOWN_HM
                        val bean = ContentTypeCountDownBean()
                        dialogBean.contentTypeViewBean = bean
                        bean.maxTime = it.dpValueTypeData.max
                        bean.minTime = it.dpValueTypeData.min
                        bean.time = it.dpValueTypeData.currentValueKey.toString().toInt()
                        bean.needStartCounting = false
                    }
                    else -> {
                        // Every other value type lands here, including both percent types, which
                        // only change bean.type below.
                        dialogBean.contentType = ContentTypeEnum.TYPE_SEEKBAR
                        val bean = ContentTypeSeekBarBean()
                        dialogBean.contentTypeViewBean = bean
                        bean.step = it.dpValueTypeData.step
                        bean.scale = it.dpValueTypeData.scale
                        bean.current = it.dpValueTypeData.currentValueKey.toString().toInt()
                        bean.max = it.dpValueTypeData.max
                        bean.min = it.dpValueTypeData.min

                        // a temperature unit differing from the configured one is shown converted
                        if ((TextUtils.equals(it.dpValueTypeData.unit, TemperatureUtils.TEMPER_FAHRENHEIT_SIGN) ||
                            TextUtils.equals(it.dpValueTypeData.unit, TemperatureUtils.TEMPER_CELSIUS_SIGN)) &&
                            !TextUtils.equals(it.dpValueTypeData.unit, ConfigUtil.getTempUnitSign())
                        ) {
                            // Example: a unit equal to TEMPER_FAHRENHEIT_SIGN while
                            // ConfigUtil.getTempUnitSign() returns TEMPER_CELSIUS_SIGN takes this
                            // branch with type 0. A unit matching the configured sign, or a
                            // non-temperature unit, goes to the percent check.
                            bean.type = 0
                            bean.unit = it.dpValueTypeData.unit
                            bean.targetUnit = ConfigUtil.getTempUnitSign()
                        } else {
                            // Percent types get type 2 or 3 and no unit. Any other value type
                            // keeps type 0 with the datapoint's own unit.
                            when (it.dpValueType) {
                                DeviceDpValueType.DP_VALUE_TYPE_PERCENT -> {
                                    bean.type = 2
                                }
                                DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1 -> {
                                    bean.type = 3
                                }
                                else -> {
                                    bean.type = 0
                                    bean.unit = it.dpValueTypeData.unit
                                }
                            }
                        }
                    }
                }

            }
            else -> {
                dialogBean.contentType = ContentTypeEnum.TYPE_SINGLECHOOSE
                val bean = ContentTypeSingleChooseBean()
                dialogBean.contentTypeViewBean = bean
                // chooseItem is an index into this array, taken unchanged from the enum data's
                // currentIndex.
                bean.items = it.dpEnumTypeData.value.toTypedArray()
                bean.chooseItem = it.dpEnumTypeData.currentIndex
            }
        }
        if (dialogBean.contentTypeViewBean == null) return@forEach
        // The whole action bean goes with each dialog, not just this datapoint, so the receiver
        // knows which action the dialog belongs to.
        _dpDialogBean.emit(DpDialogBean(dialogBean, deviceActionDetailBean))
    }


}
