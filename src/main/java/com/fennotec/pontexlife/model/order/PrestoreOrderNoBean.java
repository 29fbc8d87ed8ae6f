/*
 * Read-only result with orderNo, webOrder and totalFee. With no setters, values arrive only by
 * reflection or deserialization.
 */
package com.fennotec.pontexlife.model.order;

import java.io.Serializable;

public class PrestoreOrderNoBean implements Serializable {
    private String orderNo;
    private String totalFee;
    private String webOrder;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getWebOrder() {
        return webOrder;
    }
}
