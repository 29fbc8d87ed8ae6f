// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.utils;

import android.content.Context;

import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

/** Logging out: on the cloud, then on the phone (the modules' logout tasks). */
public final class LoginHelper {
    private LoginHelper() {
    }

    public static void logoutServer(ILogoutCallback callback) {
        TuyaHomeSdk.getUserInstance().logout(callback);
    }

    public static void onLogout(Context context) {
        TuyaWrapper.onLogout();
    }
}
