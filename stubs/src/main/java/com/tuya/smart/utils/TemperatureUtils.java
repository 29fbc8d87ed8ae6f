// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.utils;

/** Temperature units: their codes and signs (as the scene module's settings name them). */
public final class TemperatureUtils {
    public static final String TEMPER_CELSIUS = "1";
    public static final String TEMPER_FAHRENHEIT = "2";
    public static final String TEMPER_CELSIUS_SIGN = "°C";
    public static final String TEMPER_FAHRENHEIT_SIGN = "°F";

    private TemperatureUtils() {
    }
}
