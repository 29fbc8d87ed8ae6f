package com.tuya.smart.activator.ui.kit.bean;

import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.Serializable;

/**
 * A device found for lightning pairing, as the lightning pages hand it on: its id, name, icon and what was heard; its
 * kind (8 a gateway sub-device, added or refused, 9 a lightning Wi-Fi device) and whether it is chosen to add.
 */
public class DeviceScanConfigBean implements Serializable {
    private String deviceConfigId;
    private String deviceConfigName;
    private String deviceConfigIcon;
    private TyActivatorScanDeviceBean scanDeviceBean;
    private int deviceType;
    private boolean selected;
    private DeviceBean deviceBean;
    private TyDeviceActiveLimitBean errorRespBean;
    private String token;

    public String getDeviceConfigId() {
        return deviceConfigId;
    }

    public void setDeviceConfigId(String deviceConfigId) {
        this.deviceConfigId = deviceConfigId;
    }

    public String getDeviceConfigName() {
        return deviceConfigName;
    }

    public void setDeviceConfigName(String deviceConfigName) {
        this.deviceConfigName = deviceConfigName;
    }

    public String getDeviceConfigIcon() {
        return deviceConfigIcon;
    }

    public void setDeviceConfigIcon(String deviceConfigIcon) {
        this.deviceConfigIcon = deviceConfigIcon;
    }

    public TyActivatorScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public void setScanDeviceBean(TyActivatorScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public TyDeviceActiveLimitBean getErrorRespBean() {
        return errorRespBean;
    }

    public void setErrorRespBean(TyDeviceActiveLimitBean errorRespBean) {
        this.errorRespBean = errorRespBean;
    }

    /** The pairing token that added the device. */
    public String getToken() {
        return token;
    }
}
