// Stand-in for the Intelligoo door SDK's scan callback: the door controllers seen in a BLE scan and their signal
// strengths.
package com.intelligoo.sdk;

import java.util.ArrayList;

public interface ScanCallback {
    void onScanResult(ArrayList<String> deviceList, ArrayList<Integer> rssi);
}
