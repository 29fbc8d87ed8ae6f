/*
 * Holds five string values for one request: a user mobile number, an amount, a score, an order id
 * and a payment value. Numeric-looking values stay strings, so callers do any parsing. Every field
 * is null until it is set.
 */
package com.fennotec.pontexlife.model.integral;

public class ValidationIn {
    private String userMobile;
    private String lgjAmount;
    private String lgjScore;
    private String lgjOrderId;
    private String payMent;
    public String getPayMent() {
        return payMent;
    }

    public void setPayMent(String payMent) {
        this.payMent = payMent;
    }

    public String getLgjOrderId() {
        return lgjOrderId;
    }

    public void setLgjOrderId(String lgjOrderId) {
        this.lgjOrderId = lgjOrderId;
    }

    public String getLgjScore() {
        return lgjScore;
    }

    public void setLgjScore(String lgjScore) {
        this.lgjScore = lgjScore;
    }

    public String getLgjAmount() {
        return lgjAmount;
    }

    public void setLgjAmount(String lgjAmount) {
        this.lgjAmount = lgjAmount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
