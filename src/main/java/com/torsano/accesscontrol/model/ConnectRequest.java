/*
 * A serializable value object that describes how to reach one door unit. Every setter returns
 * this, so a request can be built in one chained expression. In the open path, DoorCredential
 * reads right. OpenWorker reads the port, the Bluetooth name and floor, and the ssid, which it
 * uses only for logging. The other fields are carried along unread there.
 */
package com.torsano.accesscontrol.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * How to reach one door unit: its right, Bluetooth name and floor, Wi-Fi access point, password
 * and port, and the hardware version. Setters chain.
 */
public class ConnectRequest implements Serializable {
    /**
     * The unit's credential text, which becomes the second word of the OPEN line that
     * DoorCredential builds.
     */
    private String right;
    /**
     * A raw HashMap, so neither key nor value types are checked.
     */
    private HashMap doorValid;
    private String unitId;
    private List<SignalConfig> signalConfigList;
    /**
     * OpenWorker accepts a scan result only when rssi >= this value; left at 0, only readings of 0
     * dBm or stronger would pass.
     */
    private int bluetoothMinRssi;
    /**
     * Matched exactly against the scanned device name; when it is null, no Bluetooth scan result
     * can match.
     */
    private String bluetoothName;
    /**
     * OpenWorker uses it only to label its log lines.
     */
    private String ssid;
    private String password;
    /**
     * The TCP port that OpenWorker connects to on the gateway or on the host set in
     * "torsano.door.host".
     */
    private int port;
    private int wifiMinRssi;
    private int version;

    public String getRight() {
        return right;
    }

    public ConnectRequest setRight(String right) {
        this.right = right;
        return this;
    }

    public HashMap getDoorValid() {
        return doorValid;
    }

    public ConnectRequest setDoorValid(HashMap doorValid) {
        this.doorValid = doorValid;
        return this;
    }

    public String getUnitId() {
        return unitId;
    }

    public ConnectRequest setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public List<SignalConfig> getSignalConfigList() {
        return signalConfigList;
    }

    public ConnectRequest setSignalConfigList(List<SignalConfig> signalConfigList) {
        this.signalConfigList = signalConfigList;
        return this;
    }

    public int getBluetoothMinRssi() {
        return bluetoothMinRssi;
    }

    public ConnectRequest setBluetoothMinRssi(int bluetoothMinRssi) {
        this.bluetoothMinRssi = bluetoothMinRssi;
        return this;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public ConnectRequest setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public ConnectRequest setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public ConnectRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public int getPort() {
        return port;
    }

    public ConnectRequest setPort(int port) {
        this.port = port;
        return this;
    }

    public int getWifiMinRssi() {
        return wifiMinRssi;
    }

    public ConnectRequest setWifiMinRssi(int wifiMinRssi) {
        this.wifiMinRssi = wifiMinRssi;
        return this;
    }

    public int getVersion() {
        return version;
    }

    public ConnectRequest setVersion(int version) {
        this.version = version;
        return this;
    }
}
