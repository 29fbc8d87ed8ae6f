/*
 * Holds a list of OrderlistDataBean entries next to a product count string; both start null.
 */
package com.fennotec.pontexlife.model.xsqg;

import java.util.List;

public class OrderlistBean {

    private List<OrderlistDataBean> orderList;
    /**
     * Stored as a string and set separately from orderList, so nothing here keeps it equal to the
     * list size.
     */
    private String productCount;


    public List<OrderlistDataBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderlistDataBean> orderList) {
        this.orderList = orderList;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

}
