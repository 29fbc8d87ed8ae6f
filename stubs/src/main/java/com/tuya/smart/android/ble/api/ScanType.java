// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing screens call.
package com.tuya.smart.android.ble.api;

/** Kinds of Bluetooth advertisement a scan looks for. */
public enum ScanType {
    SINGLE, SINGLE_QR, MESH, SIG_MESH, NORMAL, TY_BEACON
}
