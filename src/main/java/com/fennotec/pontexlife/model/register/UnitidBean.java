/*
 * Holds a unitId string that can be set but has no getter.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;

public class UnitidBean implements Serializable {
    private String unitId;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
