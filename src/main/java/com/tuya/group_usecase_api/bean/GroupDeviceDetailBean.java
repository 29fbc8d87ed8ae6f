/*
 * Carries one device row of a group page from the loaders that fill it to the list that shows it.
 * Every field is plain state read and written through its own getter and setter, with no checks or
 * derived values.
 */
package com.tuya.group_usecase_api.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

/** A device on a group page: whether it is in the group, whether it is reachable, and where it is. */
public class GroupDeviceDetailBean {
    private boolean isChecked;
    private DeviceBean deviceBean;
    private String productId;
    /**
     * Boxed, so it starts false, but setIsOnline(null) makes getIsOnline return null, and unboxing
     * it needs a null check.
     */
    private Boolean isOnline = false;
    private String belongHomeName;
    private String belongRoomName;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean online) {
        isOnline = online;
    }

    public String getBelongHomeName() {
        return belongHomeName;
    }

    public void setBelongHomeName(String belongHomeName) {
        this.belongHomeName = belongHomeName;
    }

    public String getBelongRoomName() {
        return belongRoomName;
    }

    public void setBelongRoomName(String belongRoomName) {
        this.belongRoomName = belongRoomName;
    }
}
