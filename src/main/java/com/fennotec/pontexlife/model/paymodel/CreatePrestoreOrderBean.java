/*
 * Request body for creating a prestore order: the prestore type, the order amount, coupon and
 * point ids, point money and fee time, all kept as strings with plain accessors.
 */
package com.fennotec.pontexlife.model.paymodel;

public class CreatePrestoreOrderBean {
    private String preStoreType;
    /**
     * Amounts are kept as strings, so any number formatting or validation happens outside this
     * class.
     */
    private String orderMoney;
    private String couponId;
    private String feeTime;
    private String pointMoney;
    private String pointId;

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

    public String getFeeTime() {
        return feeTime;
    }

    public void setFeeTime(String feeTime) {
        this.feeTime = feeTime;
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

    public String getPreStoreType() {
        return preStoreType;
    }

    public void setPreStoreType(String preStoreType) {
        this.preStoreType = preStoreType;
    }

    /**
     * Only preStoreType is printed, so the amount, coupon, point and fee time fields never appear
     * in logs of this string.
     */
    @Override
    public String toString() {
        return "CreatePrestoreOrderBean{" +
                "preStoreType='" + preStoreType + '\'' +
                '}';
    }
}
