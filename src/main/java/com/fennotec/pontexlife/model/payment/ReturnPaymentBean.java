/*
 * Adds a data payload to the fields inherited from ReturnMessageBean. The payload is a list of
 * entries, each pairing an item id with a payMoney string and a rechargeAmount string. Amounts are
 * strings, so a caller must parse them before any arithmetic.
 */
package com.fennotec.pontexlife.model.payment;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnPaymentBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListTiBean> listTi;

        public List<ListTiBean> getListTi() {
            return listTi;
        }

        public static class ListTiBean implements Serializable {
            private String itemId;
            private String payMoney;
            private String rechargeAmount;

            public String getItemId() {
                return itemId;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public String getRechargeAmount() {
                return rechargeAmount;
            }
        }
    }
}
