/*
 * Describes one order row: id, order number and status, paid amount, product id, name, price and
 * image, an attribute string and an xsqgNum, all read-only strings.
 */
package com.fennotec.pontexlife.model.xsqg;

import java.io.Serializable;

public class OrderlistDataBean implements Serializable {
    private String attribute;
    private String id;
    private String orderNbr;
    private String orderStatus;
    /**
     * payMoney and productPrice are text; totals need parsing, e.g. with BigDecimal, before any
     * arithmetic, since joining 1.5 and 2 as strings gives 1.52.
     */
    private String payMoney;
    private String productId;
    private String productName;
    private String productPrice;
    private String productShowImg;
    private String xsqgNum;

    public String getAttribute() {
        return attribute;
    }

    public String getId() {
        return id;
    }

    public String getOrderNbr() {
        return orderNbr;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductShowImg() {
        return productShowImg;
    }

    public String getXsqgNum() {
        return xsqgNum;
    }
}
