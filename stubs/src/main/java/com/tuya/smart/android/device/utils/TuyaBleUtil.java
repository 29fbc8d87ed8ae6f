// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.android.device.utils;

public final class TuyaBleUtil {
    private TuyaBleUtil() {
    }

    /** Whether bit index of the device's Bluetooth capability (a decimal bit set) is set; false for none. */
    public static boolean parseBleDeviceCapability(String capability, int index) {
        if (capability == null || capability.isEmpty()) return false;
        return (Long.parseLong(capability) >> index & 1) == 1;
    }
}
