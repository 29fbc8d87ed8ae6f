// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules and group pages call.
package com.tuya.smart.android.common.utils;

import android.content.Context;

import java.util.Locale;

public final class TuyaUtil {
    private TuyaUtil() {
    }

    /** Whether the app shows Chinese. */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    /** Compares dotted versions part by part: negative, zero or positive as a is lower, equal or higher; null is lowest. */
    public static int compareVersion(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
