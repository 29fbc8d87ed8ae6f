// Stand-in for afkT DevUtils (dev.DevUtils), not served: keeps the application context for the dev.utils helpers.
package dev;

import android.content.Context;

public final class DevUtils {

    private static Context sContext;
    private static boolean sLog;
    private static boolean sDebug;

    private DevUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void openLog() {
        sLog = true;
    }

    public static void openDebug() {
        sDebug = true;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static boolean isLog() {
        return sLog;
    }
}
