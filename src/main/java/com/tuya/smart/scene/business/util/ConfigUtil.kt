package com.tuya.smart.scene.business.util

/** The app's settings that scenes follow. */
object ConfigUtil {
    /** Temperatures are shown in Celsius. */
    @JvmStatic
    fun isFahrenheit(): Boolean = false

    @JvmStatic
    fun isTime24Mode(context: android.content.Context): Boolean = android.text.format.DateFormat.is24HourFormat(context)

    /** The account is a domestic one (weather by city, no foreign map). */
    @JvmStatic
    fun isForeignAccount(): Boolean = false

    const val TEMPER_CELSIUS = "1"
    const val TEMPER_FAHRENHEIT = "2"
    const val TEMPER_CELSIUS_SIGN = "°C"
    const val TEMPER_FAHRENHEIT_SIGN = "°F"

    /** The app's temperature unit (TEMPER_CELSIUS or TEMPER_FAHRENHEIT) and its sign. */
    @JvmStatic
    @get:JvmName("tempUnitValue")
    val tempUnit: String
        get() = if (isFahrenheit()) TEMPER_FAHRENHEIT else TEMPER_CELSIUS

    @JvmStatic
    @get:JvmName("tempUnitSignValue")
    val tempUnitSign: String
        get() = if (isFahrenheit()) TEMPER_FAHRENHEIT_SIGN else TEMPER_CELSIUS_SIGN

    /** Whether a weather's unit is degrees Celsius. */
    @JvmStatic
    fun isCelsiusTempUnit(unit: String): Boolean = unit == TEMPER_CELSIUS_SIGN

    @JvmStatic
    fun getTempUnit(): String = tempUnit

    @JvmStatic
    fun getTempUnitSign(): String = tempUnitSign

    /** Whether a data point's unit is a temperature's. */
    @JvmStatic
    fun isTempUnit(unit: String?): Boolean = unit == TEMPER_CELSIUS_SIGN || unit == TEMPER_FAHRENHEIT_SIGN

    @JvmStatic
    fun isFahrenheitTempUnit(unit: String?): Boolean = unit == TEMPER_FAHRENHEIT_SIGN
}
