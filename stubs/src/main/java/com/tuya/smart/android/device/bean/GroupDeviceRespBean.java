// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group pages call.
package com.tuya.smart.android.device.bean;

/** The cloud's answer row for a device that may join a group. */
public class GroupDeviceRespBean {
    private String devId;
    private String productId;
    private boolean checked;
    private boolean devOnline;
    private boolean gwOnline;

    public GroupDeviceRespBean(String devId, String productId, boolean checked, boolean devOnline) {
        this.devId = devId;
        this.productId = productId;
        this.checked = checked;
        this.devOnline = devOnline;
        this.gwOnline = devOnline;
    }

    public String getDevId() {
        return devId;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDevOnline() {
        return devOnline;
    }

    public boolean isGwOnline() {
        return gwOnline;
    }
}
