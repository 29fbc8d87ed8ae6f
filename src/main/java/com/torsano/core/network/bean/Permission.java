/*
 * Holds one door right: bname, hwver, wssid, wpassword and wport, the wifiPower and bluetoothPower
 * floors, the right string, the shown name and telephone, and per-machine floors as a DcPower
 * list. CacheManager caches a list of these under "permission" with Java serialisation, which also
 * writes the nested DcPower list. getDcPower returns the stored list itself, so changes made
 * through it change this object.
 */
package com.torsano.core.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One door right of the user: its BLE name, Wi-Fi access and signal floors.
 */
public class Permission implements Serializable {
    private String uid;
    private String bname;
    private String hwver;
    private String wpassword;
    private int wport;
    private String wssid;
    private int wifiPower;
    private int bluetoothPower;
    private String right;
    private String showName;
    private String showTelephone;
    /**
     * Null until set, so callers that iterate it have to check first.
     */
    private List<DcPower> dcPower;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getHwver() {
        return hwver;
    }

    public void setHwver(String hwver) {
        this.hwver = hwver;
    }

    public String getWpassword() {
        return wpassword;
    }

    public void setWpassword(String wpassword) {
        this.wpassword = wpassword;
    }

    public int getWport() {
        return wport;
    }

    public void setWport(int wport) {
        this.wport = wport;
    }

    public String getWssid() {
        return wssid;
    }

    public void setWssid(String wssid) {
        this.wssid = wssid;
    }

    public int getWifiPower() {
        return wifiPower;
    }

    public void setWifiPower(int wifiPower) {
        this.wifiPower = wifiPower;
    }

    public int getBluetoothPower() {
        return bluetoothPower;
    }

    public void setBluetoothPower(int bluetoothPower) {
        this.bluetoothPower = bluetoothPower;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowTelephone() {
        return showTelephone;
    }

    public void setShowTelephone(String showTelephone) {
        this.showTelephone = showTelephone;
    }

    public List<DcPower> getDcPower() {
        return dcPower;
    }

    public void setDcPower(List<DcPower> dcPower) {
        this.dcPower = dcPower;
    }
}
