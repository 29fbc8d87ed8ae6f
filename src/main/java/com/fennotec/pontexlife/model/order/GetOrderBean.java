/*
 * Adds an OrderdataBean payload named data to the ReturnMessageBean fields; the getter returns
 * null until setData stores one.
 */
package com.fennotec.pontexlife.model.order;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetOrderBean extends ReturnMessageBean {
       private OrderdataBean data ;

    public OrderdataBean getData() {
        return data;
    }

    public void setData(OrderdataBean data) {
        this.data = data;
    }
}
