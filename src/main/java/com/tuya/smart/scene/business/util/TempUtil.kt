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
}
