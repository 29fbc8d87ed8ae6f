package com.tuya.smart.scene.business.util

/** Temperatures of conditions shown in the app's unit. */
object TempUtil {
    /** The value (in the unit of the sign given) in the app's unit, with scale decimals. */
    @JvmStatic
    fun commonDpUnitFormat(value: String, scale: Int, unitSign: String): String {
        val number = value.toDoubleOrNull() ?: return value
        val converted = when {
            unitSign == ConfigUtil.TEMPER_CELSIUS_SIGN && ConfigUtil.isFahrenheit() -> number * 9 / 5 + 32
            unitSign == ConfigUtil.TEMPER_FAHRENHEIT_SIGN && !ConfigUtil.isFahrenheit() -> (number - 32) * 5 / 9
            else -> number
        }
        return String.format(java.util.Locale.US, "%.${scale}f", converted)
    }

    /** A data point's raw value (scale decimals) in its unit's words; withUnit adds the unit shown. */
    @JvmStatic
    fun commonDpUnitFormat(value: String, scale: Int, unit: String, withUnit: Boolean): String {
        val number = (value.toDoubleOrNull() ?: return value) / Math.pow(10.0, scale.toDouble())
        val text = commonDpUnitFormat(number.toString(), scale, unit)
        val shown = if (ConfigUtil.isTempUnit(unit)) ConfigUtil.tempUnitSign else unit
        return if (withUnit) text + shown else text
    }

    /** A raw temperature (scale decimals, in unit) in the target unit, with its sign. */
    @JvmStatic
    fun showOriginToTransfer(unit: String, targetUnit: String, value: String, scale: Int): String =
        commonDpUnitFormat(value, scale, unit, false) + targetUnit
}
