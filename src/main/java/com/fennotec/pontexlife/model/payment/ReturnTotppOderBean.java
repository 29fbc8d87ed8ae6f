/*
 * Adds a data payload to the inherited ReturnMessageBean fields, holding an order number and a
 * payMoney string, both read through getters only.
 */
package com.fennotec.pontexlife.model.payment;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnTotppOderBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderNbr;
        private String payMoney;

        public String getOrderNbr() {
            return orderNbr;
        }

        public String getPayMoney() {
            return payMoney;
        }
    }
}
