/*
 * Holds one order number string, read through a getter only.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.io.Serializable;

public class OrderIdBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
