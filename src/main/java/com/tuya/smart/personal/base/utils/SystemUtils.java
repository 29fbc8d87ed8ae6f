/*
 * Reports the device's Android API level and checks whether it is one of a fixed set of levels.
 */
package com.tuya.smart.personal.base.utils;

import android.os.Build;

import com.tuya.smart.android.common.utils.L;

public class SystemUtils {

    /**
     * API levels 26, 27 and 28, which are Android 8.0, 8.1 and 9.
     */
    private final static int[] targetVersions = new int[]{26,27,28};

    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean checkTargetVersion() {
        return checkTargetVersion(getSystemVersion());
    }

    public static boolean checkTargetVersion(int version) {
        for (int target : targetVersions) {
            if (version == target) {
                // The log tag carries the version that was checked.
                L.d("checkTargetVersion" + version, "true");
                return true;
            }
        }
        L.d("checkTargetVersion" + version, "false");
        return false;
    }
}
