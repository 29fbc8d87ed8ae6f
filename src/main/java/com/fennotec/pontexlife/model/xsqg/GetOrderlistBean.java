/*
 * Response bean adding an OrderlistBean payload to ReturnMessageBean's fields; data is null until
 * setData is called.
 */
package com.fennotec.pontexlife.model.xsqg;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetOrderlistBean extends ReturnMessageBean {
    private OrderlistBean data;


    public OrderlistBean getData() {
        return data;
    }

    public void setData(OrderlistBean data) {
        this.data = data;
    }
}
