package com.torsano.accesscontrol.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the door service opens with: the device id, the connection type (1 Wi-Fi, 2 Bluetooth),
 * the triggers it answers (bits: 1 direct, 2 shake, 4 screen on), the trigger of the current
 * attempt and the doors (areas) it may open.
 */
public class DeviceConfig implements Serializable {
    private String did;
    private int type;
    private int openMode = 1 | 2 | 4;
    private int triggerMode;
    private int useDevice;
    private List<ConnectRequest> areaInfos = new ArrayList<>();

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    public int getTriggerMode() {
        return triggerMode;
    }

    public void setTriggerMode(int triggerMode) {
        this.triggerMode = triggerMode;
    }

    public int getUseDevice() {
        return useDevice;
    }

    public void setUseDevice(int useDevice) {
        this.useDevice = useDevice;
    }

    public List<ConnectRequest> getAreaInfos() {
        return areaInfos;
    }

    public void setAreaInfos(List<ConnectRequest> areaInfos) {
        this.areaInfos = areaInfos;
    }
}
