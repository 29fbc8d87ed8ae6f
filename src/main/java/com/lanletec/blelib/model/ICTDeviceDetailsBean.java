/*
 * Gathers one band's details: its name, MAC address, serial number and manufacture, its hardware
 * and protocol versions, and five firmware version strings (MA to ME). It also holds elecLevel,
 * capability, operateState and pwd. Only elecLevel, pwd, serialNumber, hWVersion and the firmware
 * versions can be read back. The other fields are written through setters and have no getters. It
 * is Serializable, so the object can be passed between components as a whole.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class ICTDeviceDetailsBean implements Serializable {
    private String capability;
    private String deviceName;
    /**
     * The only int field; every other detail, versions included, is held as a String.
     */
    private int elecLevel;
    private String firmwareMAVersion;
    private String firmwareMBVersion;
    private String firmwareMCVersion;
    private String firmwareMDVersion;
    private String firmwareMEVersion;
    /**
     * Its accessors keep the lowercase h: sethWVersion and gethWVersion.
     */
    private String hWVersion;
    private String macAddress;
    private String manufacture;
    private String operateState;
    private String protocolVersion;
    /**
     * pwd and serialNumber are among the fields that have both a getter and a setter.
     */
    private String pwd;
    private String serialNumber;

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setElecLevel(int elecLevel) {
        this.elecLevel = elecLevel;
    }

    public int getElecLevel() {
        return elecLevel;
    }

    public String getFirmwareMAVersion() {
        return firmwareMAVersion;
    }

    public String getFirmwareMBVersion() {
        return firmwareMBVersion;
    }

    public String getFirmwareMCVersion() {
        return firmwareMCVersion;
    }

    public String getFirmwareMDVersion() {
        return firmwareMDVersion;
    }

    public String getFirmwareMEVersion() {
        return firmwareMEVersion;
    }

    public void sethWVersion(String hWVersion) {
        this.hWVersion = hWVersion;
    }

    public String gethWVersion() {
        return hWVersion;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setOperateState(String operateState) {
        this.operateState = operateState;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * The five firmware setters are grouped here, apart from their getters above; each writes only
     * its own version field.
     */
    public void setFirmwareMAVersion(String firmwareMAVersion) {
        this.firmwareMAVersion = firmwareMAVersion;
    }

    public void setFirmwareMBVersion(String firmwareMBVersion) {
        this.firmwareMBVersion = firmwareMBVersion;
    }

    public void setFirmwareMCVersion(String firmwareMCVersion) {
        this.firmwareMCVersion = firmwareMCVersion;
    }

    public void setFirmwareMDVersion(String firmwareMDVersion) {
        this.firmwareMDVersion = firmwareMDVersion;
    }

    public void setFirmwareMEVersion(String firmwareMEVersion) {
        this.firmwareMEVersion = firmwareMEVersion;
    }
}
