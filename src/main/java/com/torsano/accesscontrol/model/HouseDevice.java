package com.torsano.accesscontrol.model;

/**
 * The doors of the user's houses: who asks (name, xid) and the Bluetooth services the doors
 * advertise.
 */
public class HouseDevice extends DeviceConfig {
    private String name;
    private String xid;
    private String[] serviceUuids;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String[] getServiceUuids() {
        return serviceUuids;
    }

    public void setServiceUuids(String[] serviceUuids) {
        this.serviceUuids = serviceUuids;
    }
}
