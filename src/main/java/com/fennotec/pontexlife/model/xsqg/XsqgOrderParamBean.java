/*
 * Collects the fields of an order request: product id, xsqgNum, attribute, coupon id, point id and
 * two money values, all strings set through setters with no getters.
 */
package com.fennotec.pontexlife.model.xsqg;

import java.io.Serializable;

public class XsqgOrderParamBean implements Serializable {
    private String attribute;
    private String couponId;
    /**
     * orderMoney and pointMoney are strings, so amounts computed as numbers must be converted;
     * e.g. BigDecimal.toPlainString gives 12.50 without exponent notation.
     */
    private String orderMoney;
    private String pointId;
    private String pointMoney;
    private String productId;
    private String xsqgNum;

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointMoney(String pointMoney) {
        this.pointMoney = pointMoney;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setXsqgNum(String xsqgNum) {
        this.xsqgNum = xsqgNum;
    }
}
