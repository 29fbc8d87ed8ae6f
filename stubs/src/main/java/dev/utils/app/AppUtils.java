// Stand-in for afkT DevUtils AppUtils, not served: version name of an installed package.
package dev.utils.app;

import android.content.pm.PackageManager;

import dev.DevUtils;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppVersionName(String packageName) {
        try {
            return DevUtils.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
