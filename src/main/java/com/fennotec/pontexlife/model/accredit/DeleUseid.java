/*
 * Write-only request holder carrying a single user id; no getter exists.
 */
package com.fennotec.pontexlife.model.accredit;

import java.io.Serializable;

public class DeleUseid implements Serializable {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
