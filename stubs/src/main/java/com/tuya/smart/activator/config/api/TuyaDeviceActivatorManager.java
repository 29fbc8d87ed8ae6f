// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.activator.config.api;

import android.app.Activity;
import android.widget.Toast;

import com.tuya.smart.home.sdk.StubCloud;

/**
 * Device pairing. The pairing screens and the radio search are not part of the stand-in: the cloud
 * pairs the first device it holds in pairing mode into the home, and the result is shown as a toast.
 */
public final class TuyaDeviceActivatorManager {
    private TuyaDeviceActivatorManager() {
    }

    public static void startDeviceActiveAction(Activity activity, long homeId) {
        StubCloud.call(c -> c.activate(homeId),
                device -> Toast.makeText(activity, "已添加 " + device.getName(), Toast.LENGTH_SHORT).show(),
                (code, error) -> Toast.makeText(activity, error, Toast.LENGTH_SHORT).show());
    }
}
