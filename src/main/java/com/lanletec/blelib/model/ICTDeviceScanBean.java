/*
 * Holds one scan result: deviceName, deviceRSSI, mICTDeviceType, macAddress and serialNumber, each
 * with a getter and a setter, in a Serializable object.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class ICTDeviceScanBean implements Serializable {
    private String deviceName;
    /**
     * An int that stays 0 until setDeviceRSSI is called.
     */
    private int deviceRSSI;
    private int mICTDeviceType;
    private String macAddress;
    private String serialNumber;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceRSSI() {
        return deviceRSSI;
    }

    public void setDeviceRSSI(int deviceRSSI) {
        this.deviceRSSI = deviceRSSI;
    }

    /**
     * The accessors keep the field's m prefix: setmICTDeviceType and getmICTDeviceType.
     */
    public void setmICTDeviceType(int mICTDeviceType) {
        this.mICTDeviceType = mICTDeviceType;
    }

    public int getmICTDeviceType() {
        return mICTDeviceType;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
