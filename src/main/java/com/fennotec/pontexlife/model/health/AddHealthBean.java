/*
 * Collects one health reading to send: bodyType and value, the time, the device by number and
 * type, and the userHealthId and userId it belongs to. All seven fields are text set through
 * setters. With no getters, the values leave this object only by reflection or serialization.
 */
package com.fennotec.pontexlife.model.health;

import java.io.Serializable;

public class AddHealthBean implements Serializable {
    private String bodyType;
    private String deviceNbr;
    private String deviceType;
    private String time;
    private String userHealthId;
    private String userId;
    /**
     * Kept as a String, so a reading of 36.5 is stored as "36.5" with no unit or range check.
     */
    private String value;

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setDeviceNbr(String deviceNbr) {
        this.deviceNbr = deviceNbr;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserHealthId(String userHealthId) {
        this.userHealthId = userHealthId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
