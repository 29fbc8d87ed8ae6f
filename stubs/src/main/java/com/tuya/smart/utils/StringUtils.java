// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // lightning bind page: the string resource filled with the arguments
    public static String format(android.content.Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }
}
