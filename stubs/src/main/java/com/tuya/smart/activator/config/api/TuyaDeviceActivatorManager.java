// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.activator.config.api;

import android.app.Activity;

/** Device pairing: hands over to the pairing module's own entrance. */
public final class TuyaDeviceActivatorManager {
    private TuyaDeviceActivatorManager() {
    }

    public static void startDeviceActiveAction(Activity activity, long homeId) {
        TuyaDeviceActivatorImpl.getInstance().startDeviceActiveAction(activity, homeId);
    }
}
