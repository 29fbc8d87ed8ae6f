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

    // scene tab
    /** This app is not an OEM build of the vendor's app (no collected scenes). */
    @JvmStatic
    fun isOem(): Boolean = false

    /** The phone's country (recommended scenes' shop links). */
    @JvmStatic
    fun getCountryCode(context: android.content.Context): String = context.resources.configuration.locales[0].country

    /** The tab's title shows the home's name only when there is a home. */
    @JvmStatic
    fun showFamilyManageOnly(): Boolean = false

    /** Shows the guide masks the page offers over the activity (the home page's mask layer). */
    @JvmStatic
    fun requestGuideMask(view: com.tuya.smart.homepage.mask.api.MaskContract.View) =
        com.tuya.smart.homepage.mask.GuideMaskLayer.show(view)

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
