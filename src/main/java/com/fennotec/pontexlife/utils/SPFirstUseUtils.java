/*
 * Keeps one boolean in a private preferences file, read and written through the application
 * context.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennotec.pontexlife.AppMgr;

/**
 * Whether the community guide has been shown (stored, one flag).
 */
public class SPFirstUseUtils {
    private static final String FILE = "SPFirstUse";
    private static final String KEY = "isFirstUseApp";

    private static SharedPreferences sp() {
        return AppMgr.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isFirstUseApp() {
        // True until something stores false, so a fresh install counts as first use.
        return sp().getBoolean(KEY, true);
    }

    public static void setFirstUseApp(boolean first) {
        // apply writes in the background, but the new value reads back at once.
        sp().edit().putBoolean(KEY, first).apply();
    }
}
