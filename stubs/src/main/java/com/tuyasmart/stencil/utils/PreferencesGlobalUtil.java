// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the pairing screens call.
package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** App-wide preferences, kept in one preferences file. */
public final class PreferencesGlobalUtil {
    private PreferencesGlobalUtil() {
    }

    static SharedPreferences prefs(String name) {
        return TuyaHomeSdk.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return prefs("tuya_global").getBoolean(key, false);
    }

    public static String getString(String key) {
        return prefs("tuya_global").getString(key, null);
    }

    public static void set(String key, String value) {
        prefs("tuya_global").edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs("tuya_global").edit().remove(key).apply();
    }

    public static void set(String key, boolean value) {
        prefs("tuya_global").edit().putBoolean(key, value).apply();
    }
}
