package com.tuya.smart.nearunlock.util;

import android.bluetooth.le.ScanFilter;

import java.util.Arrays;

/** Scan filters for the iBeacon that a lock sends, known by its proximity UUID. */
public final class ScanFilterUtil {
    /** iBeacons are Apple manufacturer data: type 0x02, length 0x15, then the 16-byte proximity UUID. */
    private static final int APPLE_COMPANY_ID = 0x004C;

    private ScanFilterUtil() {
    }

    /** A filter that matches the iBeacon with the UUID (32 hex digits, dashes allowed). */
    public static ScanFilter getScanFilter(String uuid) {
        String hex = uuid.replace("-", "");
        byte[] data = new byte[18];
        byte[] mask = new byte[18];
        data[0] = 0x02;
        data[1] = 0x15;
        for (int i = 0; i < 16; i++) {
            data[2 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Arrays.fill(mask, (byte) 0xFF);
        return new ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, data, mask).build();
    }
}
