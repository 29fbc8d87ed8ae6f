/*
 * A serializable triple of a door number and its Bluetooth and Wi-Fi signal floors, read and set
 * through plain accessors. Each value defaults to 0, and nothing here checks its range.
 */
package com.torsano.accesscontrol.model;

import java.io.Serializable;

/**
 * The signal floors of one door of a unit.
 */
public class SignalConfig implements Serializable {
    private int doorNo;
    private int bluetoothRssi;
    private int wifiRssi;

    public int getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(int doorNo) {
        this.doorNo = doorNo;
    }

    public int getBluetoothRssi() {
        return bluetoothRssi;
    }

    public void setBluetoothRssi(int bluetoothRssi) {
        this.bluetoothRssi = bluetoothRssi;
    }

    public int getWifiRssi() {
        return wifiRssi;
    }

    public void setWifiRssi(int wifiRssi) {
        this.wifiRssi = wifiRssi;
    }
}
