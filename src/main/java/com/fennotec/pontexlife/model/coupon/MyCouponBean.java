/*
 * Write-only query values: a status and a user id, both held as text with no getters.
 */
package com.fennotec.pontexlife.model.coupon;

import java.io.Serializable;

public class MyCouponBean implements Serializable {
    private String status;
    private String userId;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
