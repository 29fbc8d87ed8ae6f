package com.lanletec.blelib.util;

/**
 * String helpers of the band SDK.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A version text as the band sends it, without padding zeros and control characters. */
    public static String getSpecString(String s) {
        return s == null ? "" : s.replaceAll("[\\x00-\\x1f]", "").trim();
    }

    public static boolean isMacAddress(String s) {
        return s != null && s.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    }
}
