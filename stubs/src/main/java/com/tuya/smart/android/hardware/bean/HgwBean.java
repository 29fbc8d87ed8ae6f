// Stand-in for the smart-home SDK, which is not served here (see README): only what the pairing pages use.
package com.tuya.smart.android.hardware.bean;

/** A gateway that answered on the local network; the pairing pages only hand it on to the SDK. */
public class HgwBean {
    /** The gateway's device id. */
    public String gwId;
    public String ip;
}
