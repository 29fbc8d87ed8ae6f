/*
 * Write-only request holder for a device number, house id, states value and user id. With no
 * getters, the values leave the object only through serialization or reflection.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;

public class OpenKeyBean implements Serializable {
    private String deviceNbr;
    private String houseId;
    private String states;
    private String userId;

    public void setDeviceNbr(String deviceNbr) {
        this.deviceNbr = deviceNbr;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
