/*
 * Builds a single light-control dialog from every editable datapoint of a device action and emits
 * it once. Each datapoint's light type writes into shared arrays: a three-value current array and
 * two-value max and min arrays. Brightness fills slot 0 and temperature fills slot 1. Colour types
 * replace the current array with HSV values parsed from a string and overwrite both range slots.
 * Temperature and colour types set the content type without condition, while brightness sets it
 * only if it is still unset. With no matching datapoints, the dialog still goes out as
 * white-brightness with all-zero arrays.
 */
package com.tuya.smart.scene.device.datapoint

import com.tuya.smart.scene.business.util.ColorUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.constant.LightType
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean

suspend fun ActionDatapointListViewModel.emitLightDpDialog(deviceActionDetailBean: DeviceActionDetailBean) {
    val bean = ContentViewPagerBean()
    bean.title = deviceActionDetailBean.functionName
    bean.showFooter = true
    // Declared var because the colour branches replace the whole array with the result of
    // stringToHSV.
    var colorCurrentValue = FloatArray(3)
    val colorMaxValue = intArrayOf(0, 0)
    val colorMinValue = intArrayOf(0, 0)

    // default min bright value is 27
    var minBright = 27

    // default max bright value is 255
    var maxBright = 255

    deviceActionDetailBean.deviceActionDataList?.forEach {

        if (!it.editable) return@forEach
        when (it.lightType) {
            LightType.LIGHT_TYPE_BRIGHT -> {
                if (bean.contentType == null)bean.contentType = ContentTypeEnum.TYPE_LIGHT_WHITE_B
                // A max of 0 keeps the earlier maxBright. Example: max 0 with the default leaves
                // 255, while max 1000 makes it 1000.
                maxBright = if (0 != it.dpValueTypeData.max){ it.dpValueTypeData.max } else { maxBright }
                // Assigned without condition from this datapoint's min and max, so the default 27
                // is replaced by the first brightness datapoint.
                minBright = PercentUtil.percentToValueFromOne(1, it.dpValueTypeData.min, it.dpValueTypeData.max)
                // A null current value falls back to maxBright; a non-numeric string makes
                // toFloat() throw.
                colorCurrentValue[0] = it.dpValueTypeData.currentValueKey?.toString()?.toFloat() ?: maxBright.toFloat()
                colorMaxValue[0] = maxBright
                colorMinValue[0] = minBright
            }
            LightType.LIGHT_TYPE_TEMP -> {
                bean.contentType = ContentTypeEnum.TYPE_LIGHT_WHITE_BAT
                // A missing current value starts the temperature at the datapoint's minimum.
                colorCurrentValue[1] = it.dpValueTypeData.currentValueKey?.toString()?.toFloat() ?: it.dpValueTypeData.min.toFloat()
                colorMaxValue[1] = it.dpValueTypeData.max
                colorMinValue[1] = it.dpValueTypeData.min
            }
            LightType.LIGHT_TYPE_COLOR_OLD -> {
                bean.contentType = ContentTypeEnum.TYPE_LIGHT_COLOR_OLD
                colorCurrentValue = ColorUtil.stringToHSV(it.dpValueTypeData.currentValueKey?.toString() ?: "ff00000000ffff")
                colorMaxValue[0] = 255
                // The brightness range is read as it stands at this point, and a brightness
                // datapoint handled later overwrites slot 0 with its own range.
                colorMaxValue[1] = maxBright
                colorMinValue[0] = 0
                colorMinValue[1] = minBright
            }
            LightType.LIGHT_TYPE_COLOR_NEW -> {
                bean.contentType = ContentTypeEnum.TYPE_LIGHT_COLOR_NEW
                colorCurrentValue = ColorUtil.stringToHSV(it.dpValueTypeData.currentValueKey?.toString() ?: "000003e803e8")
                // Both range slots are fixed here and do not depend on the datapoint's own min or
                // max.
                colorMaxValue[0] = 1000
                colorMaxValue[1] = 1000
                colorMinValue[0] = 0
                colorMinValue[1] = 10
            }
            else -> {

            }

        }
    }

    val lightBean = ContentTypeLightBean()
    lightBean.colorCurrent = colorCurrentValue
    lightBean.colorMax = colorMaxValue
    lightBean.colorMin = colorMinValue
    bean.contentTypeViewBean = lightBean
    // Falls back to white-brightness when no datapoint chose a layout.
    if (bean.contentType == null) bean.contentType = ContentTypeEnum.TYPE_LIGHT_WHITE_B
    if (bean.contentTypeViewBean == null) return
    // Exactly one dialog is emitted per call, carrying the merged values of all handled
    // datapoints.
    _dpDialogBean.emit(DpDialogBean(bean, deviceActionDetailBean))
}
