/*
 * Holds five string values for one order request: an order basic id, a coupon id, an order amount,
 * and a point id with its point amount. The amounts are strings, not numbers, so any parsing or
 * arithmetic has to happen in the code that fills or reads this bean.
 */
package com.fennotec.pontexlife.model.coupon;

public class OderHoseMBean {
    private String orderbasicid;
    private String couponId;
    private String orderMoney;
    private String pointId;
    private String pointMoney;
    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointMoney() {
        return pointMoney;
    }

    public void setPointMoney(String pointMoney) {
        this.pointMoney = pointMoney;
    }

    public String getOrderbasicid() {
        return orderbasicid;
    }

    public void setOrderbasicid(String orderbasicid) {
        this.orderbasicid = orderbasicid;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }
}
