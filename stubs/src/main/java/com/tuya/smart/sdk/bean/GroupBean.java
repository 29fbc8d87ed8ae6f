// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.sdk.bean;

/** A group of devices in a home. */
public class GroupBean {
    private long id;
    private String name;
    private String iconUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
