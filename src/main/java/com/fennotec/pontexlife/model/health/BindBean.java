/*
 * Links a device, given by deviceNbr and deviceType, to a userHealthId and a userId. These are the
 * same four fields as AddHealthBean without the reading, and all are write-only text.
 */
package com.fennotec.pontexlife.model.health;

import java.io.Serializable;

public class BindBean implements Serializable {
    private String deviceNbr;
    private String deviceType;
    private String userHealthId;
    private String userId;

    public void setDeviceNbr(String deviceNbr) {
        this.deviceNbr = deviceNbr;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setUserHealthId(String userHealthId) {
        this.userHealthId = userHealthId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
