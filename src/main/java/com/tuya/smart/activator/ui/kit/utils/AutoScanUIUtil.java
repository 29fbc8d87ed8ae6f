package com.tuya.smart.activator.ui.kit.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AutoScanUIUtil {
    private static final AutoScanUIUtil INSTANCE = new AutoScanUIUtil();

    public static AutoScanUIUtil getInstance() {
        return INSTANCE;
    }

    /** Opens this app's page of the system settings, where its permissions are granted. */
    public void openSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
