/*
 * Carries one body measurement (a parameter id, its value and the time it was gathered) together
 * with the device serial number and user name it belongs to. It is Serializable so it can be
 * passed between components or stored. Only bodyParID, bodyParValues and gatherTime can be read
 * back; every other field has a setter and no getter.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class BodyInfoBean implements Serializable {
    private int bodyParID;
    /**
     * A double, so readings with a fractional part keep it.
     */
    private double bodyParValues;
    private int checkupRoute;
    private int checkupSource;
    private String deviceSerialNumber;
    /**
     * Also a double, unlike operateTime, which is an int.
     */
    private double gatherTime;
    private int gatherType;
    private int isSaved;
    private int operateTime;
    private int synSource;
    private String userName;

    public void setBodyParID(int bodyParID) {
        this.bodyParID = bodyParID;
    }

    public int getBodyParID() {
        return bodyParID;
    }

    public void setBodyParValues(double bodyParValues) {
        this.bodyParValues = bodyParValues;
    }

    public double getBodyParValues() {
        return bodyParValues;
    }

    public void setCheckupRoute(int checkupRoute) {
        this.checkupRoute = checkupRoute;
    }

    public void setCheckupSource(int checkupSource) {
        this.checkupSource = checkupSource;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public void setGatherTime(double gatherTime) {
        this.gatherTime = gatherTime;
    }

    public double getGatherTime() {
        return gatherTime;
    }

    public void setGatherType(int gatherType) {
        this.gatherType = gatherType;
    }

    public void setIsSaved(int isSaved) {
        this.isSaved = isSaved;
    }

    public void setOperateTime(int operateTime) {
        this.operateTime = operateTime;
    }

    public void setSynSource(int synSource) {
        this.synSource = synSource;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
