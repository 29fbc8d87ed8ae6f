// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the pairing screens call.
package com.tuya.smart.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public final class BLEUtil {
    private BLEUtil() {
    }

    /** Whether the device has Bluetooth and it is on. */
    public static boolean checkBLEEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Whether Bluetooth is on; when it is off, asks the user to turn it on (the answer comes to requestCode). */
    public static boolean checkBLEEnabled(android.app.Activity activity, int requestCode) {
        if (checkBLEEnabled(activity)) return true;
        activity.startActivityForResult(new android.content.Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
        return false;
    }
}
