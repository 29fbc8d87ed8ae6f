package com.tuya.smart.activator.bluescan.ui.viewcallback;

/** The scan page as its permission and time-out presenter sees it. */
public interface IScanDeviceView {
    /** Permissions, Bluetooth and location are ready: the search may start. */
    void startScan();

    /** Nothing found within the first seconds: the page offers other ways to add. */
    void showNoDeviceFind5s();

    /** Nothing found within the search's time. */
    void showNoDeviceFind();

    void bluetoothClose();
}
