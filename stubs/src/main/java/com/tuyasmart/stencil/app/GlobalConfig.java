// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.app;

import android.app.Application;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** The app's global settings: its application, and whether it is a debug build (this one is not). */
public final class GlobalConfig {
    public static final boolean DEBUG = false;

    private GlobalConfig() {
    }

    public static Application getApplication() {
        return TuyaHomeSdk.getApplication();
    }
}
