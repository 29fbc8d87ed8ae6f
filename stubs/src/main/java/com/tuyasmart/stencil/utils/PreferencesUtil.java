// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules and the pairing pages call.
package com.tuyasmart.stencil.utils;

/** The UI kit's key-value store: the SDK's one. */
public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    public static void set(String key, boolean value) {
        com.tuya.smart.android.base.utils.PreferencesUtil.set(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return com.tuya.smart.android.base.utils.PreferencesUtil.getBoolean(key, defValue);
    }

    // ---- Me page
    public static void set(String key, String value) {
        com.tuya.smart.android.base.utils.PreferencesUtil.set(key, value);
    }

    public static String getString(String key) {
        return com.tuya.smart.android.base.utils.PreferencesUtil.getString(key);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}
