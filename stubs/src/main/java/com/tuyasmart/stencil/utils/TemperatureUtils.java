// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.utils;

import com.tuya.smart.android.base.utils.PreferencesUtil;

/** The temperature unit the app shows, kept on the phone: Celsius until the user or the cloud says otherwise. */
public final class TemperatureUtils {
    public static final String TEMPER_CELSIUS_SIGN = "℃";
    public static final String TEMPER_FAHRENHEIT_SIGN = "℉";
    private static final String KEY = "temper_unit_sign";

    private TemperatureUtils() {
    }

    public static String getTempUnitSign() {
        String sign = PreferencesUtil.getString(KEY);
        return sign == null ? TEMPER_CELSIUS_SIGN : sign;
    }

    public static void setTempUnit(String sign) {
        PreferencesUtil.set(KEY, sign);
    }
}
