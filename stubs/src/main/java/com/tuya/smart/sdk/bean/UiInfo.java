// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.sdk.bean;

/** Where a device's panel comes from. */
public class UiInfo {
    public String type;
    public String name;
}
