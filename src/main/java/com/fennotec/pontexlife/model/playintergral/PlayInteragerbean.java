/*
 * Holds an order number and a payMent string, set through setters only, with no getters to read
 * them back.
 */
package com.fennotec.pontexlife.model.playintergral;

import java.io.Serializable;

public class PlayInteragerbean implements Serializable {
    private String orderNbr;
    private String payMent;

    public void setOrderNbr(String orderNbr) {
        this.orderNbr = orderNbr;
    }

    public void setPayMent(String payMent) {
        this.payMent = payMent;
    }
}
