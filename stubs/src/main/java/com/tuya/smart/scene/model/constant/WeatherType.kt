// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant

/** The weather a condition watches, by the cloud's sub-id. */
enum class WeatherType(val type: String) {
    WEATHER_TYPE_TEMP("temp"),
    WEATHER_TYPE_HUMIDITY("humidity"),
    WEATHER_TYPE_SUN("sunsetrise"),
    WEATHER_TYPE_SUN_TIMER("sunsetriseTimer"),
    WEATHER_TYPE_WIND("windSpeed");

    companion object {
        @JvmStatic
        fun getByType(type: String?): WeatherType? = values().firstOrNull { it.type == type }

        /** The weathers compared with a number (the others choose one of their values). */
        @JvmStatic
        val valueTypeArray = arrayOf(WEATHER_TYPE_TEMP, WEATHER_TYPE_WIND)
    }
}
