package com.tuya.smart.activator.bluescan.ui.bean;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;

/** A found device as a row of the scan page: the search's device, its place in the list and its pairing state. */
public class TyDisplayActiveBean {
    private final TyActivatorScanDeviceBean scanDeviceBean;
    private int positionInList;
    private TyDeviceStateEnum deviceState = TyDeviceStateEnum.DEVICE_ADD_STATE;
    /** The pairing's progress shown in the row; 0 while the row only waits its turn. */
    private int process;
    private String errorMsg;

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

    /** A row queued for pairing (in progress, not yet started) is the next to start. */
    public boolean isActivatable() {
        return deviceState == TyDeviceStateEnum.DEVICE_PROCESS_STATE && process == 0;
    }

    /** A row the user may still add: not added yet, or failed in a way that may be tried again. */
    public boolean isAddible() {
        return deviceState == TyDeviceStateEnum.DEVICE_ADD_STATE || deviceState == TyDeviceStateEnum.DEVICE_RETRY_STATE;
    }

    /** A device that joins the home's Wi-Fi network (a mesh gateway too), so its pairing needs the network's name and password. */
    public boolean isNeedWifiDevice() {
        return isSupport(TyDeviceActiveModeEnum.BLE_WIFI) || isSupport(TyDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST)
                || isSupport(TyDeviceActiveModeEnum.MESH_GW);
    }

    /** A device paired over its own Bluetooth connection (not through a mesh, a gateway or lightning). */
    public boolean isBlueToothTypeDevice() {
        return isSupport(TyDeviceActiveModeEnum.SINGLE_BLE) || isNeedWifiDevice() || isSupport(TyDeviceActiveModeEnum.MULT_MODE)
                || isSupport(TyDeviceActiveModeEnum.MULT_BLE) || isSupport(TyDeviceActiveModeEnum.BLE_CAT1);
    }

    /** A device paired with others of its mesh as one group. */
    public boolean isSigMeshSubOrMeshSubOrMeshGW() {
        return isSupport(TyDeviceActiveModeEnum.SIGMESH_SUB) || isSupport(TyDeviceActiveModeEnum.MESH_SUB)
                || isSupport(TyDeviceActiveModeEnum.MESH_GW);
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    /** Why the row's pairing failed, as shown in it. */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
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
