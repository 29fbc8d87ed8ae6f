/*
 * Plain data holder for one health device entry. It stores ids and names for the entry and its
 * user, device name and code, a serial number, a MAC address, and two ints for signal strength and
 * device type. The getters and setters only read and write fields. toString lists every field.
 */
package com.fennotec.pontexlife.model.health;

public class HealThBean {
    private String id;
    private String healthuserid;
    private String healthUsername;
    private String devname;
    private String devcode;
    private String serialNumber;
    /**
     * An int that defaults to 0 when it is never set, so a 0 here cannot be told apart from a
     * missing reading.
     */
    private int deviceRSSI;
    private String macAddress;
    /**
     * Also defaults to 0 when unset; the shown code does not say what each value means.
     */
    private int mICTDeviceType;

    public String getHealthUsername() {
        return healthUsername;
    }

    public void setHealthUsername(String healthUsername) {
        this.healthUsername = healthUsername;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getDeviceRSSI() {
        return deviceRSSI;
    }

    public void setDeviceRSSI(int deviceRSSI) {
        this.deviceRSSI = deviceRSSI;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * The lowercase m after get comes from the field name and is kept as is, so any tool that maps
     * properties by accessor name sees it in that form.
     */
    public int getmICTDeviceType() {
        return mICTDeviceType;
    }

    public void setmICTDeviceType(int mICTDeviceType) {
        this.mICTDeviceType = mICTDeviceType;
    }

    public String getHealthuserid() {
        return healthuserid;
    }

    public void setHealthuserid(String healthuserid) {
        this.healthuserid = healthuserid;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public String getDevcode() {
        return devcode;
    }

    public void setDevcode(String devcode) {
        this.devcode = devcode;
    }

    /**
     * String fields are wrapped in single quotes and int fields are not, so an unset string prints
     * as 'null' and an unset int prints as 0.
     */
    @Override
    public String toString() {
        return "HealThBean{" +
                "id='" + id + '\'' +
                ", healthuserid='" + healthuserid + '\'' +
                ", healthUsername='" + healthUsername + '\'' +
                ", devname='" + devname + '\'' +
                ", devcode='" + devcode + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", deviceRSSI=" + deviceRSSI +
                ", macAddress='" + macAddress + '\'' +
                ", mICTDeviceType=" + mICTDeviceType +
                '}';
    }
}
