// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.optimus.sdk;

import android.app.Application;

/** The optional device-category modules: none are bundled with the stand-in, so there is nothing to start. */
public final class TuyaOptimusSdk {
    private TuyaOptimusSdk() {
    }

    public static void init(Application application) {
    }
}
