// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group pages call.
package com.tuya.smart.sdk.bean;

/** A device that may join a group, and whether it is in it. */
public class GroupDeviceBean {
    private DeviceBean deviceBean;
    private boolean checked;
    private String productId;
    private boolean online;

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
