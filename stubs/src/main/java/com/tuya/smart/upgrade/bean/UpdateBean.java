// Stand-in for the smart-home app-upgrade module, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.upgrade.bean;

/** A release of the app: its version, where to get it and what changed. */
public class UpdateBean {
    private String version;
    private String url;
    private String desc;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
