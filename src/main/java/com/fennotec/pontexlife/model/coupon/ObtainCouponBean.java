/*
 * Pairs a coupon code with a user id; both are set through setters and have no getters.
 */
package com.fennotec.pontexlife.model.coupon;

import java.io.Serializable;

public class ObtainCouponBean implements Serializable {
    private String couponCode;
    private String userId;

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
