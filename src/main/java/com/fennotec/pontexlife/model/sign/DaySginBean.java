/*
 * Holds a userId string that can be set but not read back.
 */
package com.fennotec.pontexlife.model.sign;

import java.io.Serializable;

public class DaySginBean implements Serializable {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
