package com.torsano.core.network.bean;

import java.io.Serializable;

/**
 * A unit (door group) the user may open.
 */
public class Unit implements Serializable {
    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
