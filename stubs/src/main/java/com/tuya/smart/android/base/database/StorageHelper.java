// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.android.base.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** The SDK's small key-value store. */
public final class StorageHelper {
    private StorageHelper() {
    }

    private static SharedPreferences prefs() {
        return TuyaHomeSdk.getApplication().getSharedPreferences("tuya_storage", Context.MODE_PRIVATE);
    }

    public static int getIntValue(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setIntValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
