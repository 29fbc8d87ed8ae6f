// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.sdk.bean;

/** A Bluetooth mesh network of a home. */
public class BlueMeshBean {
    public String meshId;
    public String name;
}
