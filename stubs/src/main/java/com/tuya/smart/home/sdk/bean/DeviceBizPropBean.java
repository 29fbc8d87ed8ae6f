// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.home.sdk.bean;

/** A device's business properties: its Bluetooth capability bits. */
public class DeviceBizPropBean {
    private String bluetoothCapability;

    public String getBluetoothCapability() {
        return bluetoothCapability;
    }
}
