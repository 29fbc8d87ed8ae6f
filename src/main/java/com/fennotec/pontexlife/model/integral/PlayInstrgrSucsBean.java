/*
 * Write-only payment record: orderId, payMent, payMoney, paySerileNbr and userMobile, each set
 * through its own setter.
 */
package com.fennotec.pontexlife.model.integral;

import java.io.Serializable;

public class PlayInstrgrSucsBean implements Serializable {
    private String orderId;
    private String payMent;
    /**
     * Text, so an amount like 9.90 is kept exactly as written, with no rounding or currency check.
     */
    private String payMoney;
    private String paySerileNbr;
    private String userMobile;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMent(String payMent) {
        this.payMent = payMent;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPaySerileNbr(String paySerileNbr) {
        this.paySerileNbr = paySerileNbr;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
