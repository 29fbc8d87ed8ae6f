package com.tuya.smart.activator.bluescan.ui.bean;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;

/** A found device as a row of the scan page: the search's device, its place in the list and its pairing state. */
public class TyDisplayActiveBean {
    private final TyActivatorScanDeviceBean scanDeviceBean;
    private int positionInList;
    private TyDeviceStateEnum deviceState = TyDeviceStateEnum.DEVICE_ADD_STATE;

    public TyDisplayActiveBean(TyActivatorScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }

    public TyActivatorScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public String getUniqueId() {
        return scanDeviceBean.getUniqueId();
    }

    public String getDeviceName() {
        return scanDeviceBean.getName();
    }

    /** Whether the device can be paired in that mode. */
    public boolean isSupport(TyDeviceActiveModeEnum mode) {
        return scanDeviceBean.getSupprotActivatorTypeList().contains(mode);
    }

    /** A row still waiting to be added may start pairing. */
    public boolean isActivatable() {
        return deviceState == TyDeviceStateEnum.DEVICE_ADD_STATE;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public TyDeviceStateEnum getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(TyDeviceStateEnum deviceState) {
        this.deviceState = deviceState;
    }

    @Override
    public String toString() {
        return "TyDisplayActiveBean{" + scanDeviceBean + ", position=" + positionInList + ", state=" + deviceState + '}';
    }
}
