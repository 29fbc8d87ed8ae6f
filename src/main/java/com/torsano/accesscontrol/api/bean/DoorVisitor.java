package com.torsano.accesscontrol.api.bean;

import java.io.Serializable;

/**
 * A visitor password: the day it was issued (ms), the door's address and unit, the password and
 * how long it is active.
 */
public class DoorVisitor implements Serializable {
    private long date;
    private String address;
    private String pwd;
    private String unitId;
    private int activeTime;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }
}
