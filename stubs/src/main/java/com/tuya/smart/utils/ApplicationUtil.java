// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ApplicationUtil {
    private ApplicationUtil() {
    }

    /** The installed app's version name ("" when the package manager does not know it). */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
