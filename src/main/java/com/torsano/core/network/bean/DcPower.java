/*
 * Holds one machine's signal floors for a door, read and written through plain getters and
 * setters. Permission keeps a list of these, and since the rights are cached by Java serialisation
 * this class has to stay Serializable.
 */
package com.torsano.core.network.bean;

import java.io.Serializable;

/**
 * Per-door signal floors (machine number, BLE and Wi-Fi RSSI).
 */
public class DcPower implements Serializable {
    private int machineNo;
    private int andriodBtPower;
    private int androidWifiPower;

    public int getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(int machineNo) {
        this.machineNo = machineNo;
    }

    public int getAndriodBtPower() {
        return andriodBtPower;
    }

    public void setAndriodBtPower(int andriodBtPower) {
        this.andriodBtPower = andriodBtPower;
    }

    public int getAndroidWifiPower() {
        return androidWifiPower;
    }

    public void setAndroidWifiPower(int androidWifiPower) {
        this.androidWifiPower = androidWifiPower;
    }
}
