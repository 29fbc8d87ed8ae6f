/*
 * Carries an order number and a payment total, both as strings, through plain getters and setters
 * with no checks.
 */
package com.fennotec.pontexlife.model.xsqg;

public class PayXsqgBean{
    private  String orderNbr ;//订单编号
    private  String  payMent;//支付的总价


    public String getOrderNbr() {
        return orderNbr;
    }

    public void setOrderNbr(String orderNbr) {
        this.orderNbr = orderNbr;
    }

    public String getPayMent() {
        return payMent;
    }

    public void setPayMent(String payMent) {
        this.payMent = payMent;
    }
}
