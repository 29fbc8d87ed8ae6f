// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.android.ble.api;

/** Hears a Bluetooth scan: its start, each device heard, its end. */
public interface TuyaBleScanResponse {
    void onScanStart();

    void onScanStop(String msg);

    void onResult(ScanDeviceBean deviceBean);
}
