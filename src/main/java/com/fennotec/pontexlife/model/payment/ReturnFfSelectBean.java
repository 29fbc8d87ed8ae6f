/*
 * Extends ReturnMessageBean with a data object whose listTu holds entries of id, itemId, name,
 * payMoney, phone and rechargeAmount, all readable and writable. These entries carry the item
 * fields of HttpPaymentBean.OrderDetailListBean plus an id. No conversion between the two types
 * exists here, so moving values from one to the other is done field by field.
 */
package com.fennotec.pontexlife.model.payment;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnFfSelectBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Returned as the same list object, so edits made through getListTu change this reply.
         */
        private List<ListTuBean> listTu;

        public List<ListTuBean> getListTu() {
            return listTu;
        }

        /**
         * Static nested with setters on every field, so entries can be built, or changed after
         * being read.
         */
        public static class ListTuBean implements Serializable {
            private String id;
            private String itemId;
            private String name;
            private String payMoney;
            private String phone;
            /**
             * Separate from payMoney; nothing here ties the two amounts together.
             */
            private String rechargeAmount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }
        }
    }
}
