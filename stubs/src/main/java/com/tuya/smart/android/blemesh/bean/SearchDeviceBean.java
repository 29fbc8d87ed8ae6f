// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.android.blemesh.bean;

/** A mesh device a Bluetooth scan heard, as its advertisement describes it. */
public class SearchDeviceBean {
    public String mac;
    public String productId;
}
