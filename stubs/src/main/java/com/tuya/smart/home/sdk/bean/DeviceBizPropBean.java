// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.home.sdk.bean;

/** A device's business properties: its Bluetooth capability bits. */
public class DeviceBizPropBean {
    private String bluetoothCapability;

    public String getBluetoothCapability() {
        return bluetoothCapability;
    }

    // group: the device these belong to and the kind of beacon device it is
    private String devId;
    private String beaconCategory;

    public String getDevId() {
        return devId;
    }

    public String getBeaconCategory() {
        return beaconCategory;
    }
}
