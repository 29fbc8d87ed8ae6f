/*
 * Adds a data payload to the inherited ReturnMessageBean fields; its listTo holds records of ten
 * strings each: create date, operator, order detail number, pay and top-up money, payment, phone,
 * states and two remarks. Compared with ReturnNewRechargeInfoBean, records sit under data rather
 * than body and carry different names, so code moving between the two must map fields one by one.
 */
package com.fennotec.pontexlife.model.payment;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnRechargeInfoBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListToBean> listTo;

        public List<ListToBean> getListTo() {
            return listTo;
        }

        public static class ListToBean implements Serializable {
            private String createDate;
            private String operator;
            private String orderdetailNbr;
            /**
             * Money values are strings; parse them before comparing or summing, since string order
             * is not numeric order, for example "10" sorts before "9".
             */
            private String payMoney;
            private String payment;
            private String phone;
            private String remark;
            private String states;
            private String topupMoney;
            private String ttoRemark;

            public String getCreateDate() {
                return createDate;
            }

            public String getOperator() {
                return operator;
            }

            public String getOrderdetailNbr() {
                return orderdetailNbr;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public String getPayment() {
                return payment;
            }

            public String getPhone() {
                return phone;
            }

            public String getRemark() {
                return remark;
            }

            public String getStates() {
                return states;
            }

            public String getTopupMoney() {
                return topupMoney;
            }

            public String getTtoRemark() {
                return ttoRemark;
            }
        }
    }
}
