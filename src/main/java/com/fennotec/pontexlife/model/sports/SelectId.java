/*
 * Holds a userId string that is only settable, never read here.
 */
package com.fennotec.pontexlife.model.sports;

import java.io.Serializable;

public class SelectId implements Serializable {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
