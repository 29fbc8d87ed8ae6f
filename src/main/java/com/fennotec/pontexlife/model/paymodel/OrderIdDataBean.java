/*
 * Reply wrapping an OrderIdBean with the ReturnMessageBean fields; toString prints only the
 * payload, through the payload's own toString.
 */
package com.fennotec.pontexlife.model.paymodel;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class OrderIdDataBean extends ReturnMessageBean{

    private OrderIdBean data;

    public OrderIdBean getData() {
        return data;
    }

    public void setData(OrderIdBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderIdDataBean{" +
                "data=" + data +
                '}';
    }
}
