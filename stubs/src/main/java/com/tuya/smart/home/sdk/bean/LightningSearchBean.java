// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.home.sdk.bean;

/** A device in lightning pairing mode that a gateway of the home heard. */
public class LightningSearchBean {
    public String uuid;
    public String name;
    public String productId;
    public String iconUrl;
    /** The gateway that heard it. */
    public String gwId;
}
