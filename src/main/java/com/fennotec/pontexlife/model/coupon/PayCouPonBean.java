/*
 * Holds an order amount, tempType and a user id as text, each set through its own setter.
 */
package com.fennotec.pontexlife.model.coupon;

import java.io.Serializable;

public class PayCouPonBean implements Serializable {
    /**
     * Stored as a String, so it keeps whatever format the caller writes, such as "12.50"; no
     * numeric check runs here.
     */
    private String orderMoney;
    private String tempType;
    private String userId;

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setTempType(String tempType) {
        this.tempType = tempType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
