// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.android.ble.api;

/** A paired device's classic Bluetooth side: its address and whether the phone is bonded with it. */
public class BluetoothBondStateBean {
    public String mac;
    public boolean pair;
}
