/*
 * Holds an order's id, number and pay amount; orderId is only settable, while orderNbr and
 * payMoney are only readable.
 */
package com.fennotec.pontexlife.model.xsqg;

import java.io.Serializable;

public class XsqgOrderBean implements Serializable {
    private String orderId;
    private String orderNbr;
    private String payMoney;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNbr() {
        return orderNbr;
    }

    public String getPayMoney() {
        return payMoney;
    }
}
