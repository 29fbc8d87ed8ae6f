// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.theme.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** Starts the app again from its launcher screen, so that a new look takes effect. */
public final class AppUtil {
    public static final AppUtil INSTANCE = new AppUtil();

    private AppUtil() {
    }

    public void relaunchAppWithDelay(boolean clearTask, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            android.app.Application app = TuyaHomeSdk.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) return;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | (clearTask ? Intent.FLAG_ACTIVITY_CLEAR_TASK : 0));
            app.startActivity(intent);
        }, delayMillis);
    }
}
