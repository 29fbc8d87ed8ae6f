// Stand-in for XUpdate (com.xuexiang.xupdate), not served: the version the user chose to skip, kept in preferences.
package com.xuexiang.xupdate.utils;

import android.content.Context;

public final class UpdateUtils {
    private static final String PREFS = "xupdate_prefs";
    private static final String KEY_IGNORE = "xupdate_prefs_ignore_version";

    private UpdateUtils() {
    }

    public static void saveIgnoreVersion(Context context, String versionName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_IGNORE, versionName).apply();
    }

    public static boolean isIgnoreVersion(Context context, String versionName) {
        return versionName != null
                && versionName.equals(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_IGNORE, ""));
    }
}
