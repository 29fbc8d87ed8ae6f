/*
 * Response type that extends ReturnMessageBean with one data field of the nested DataBean type.
 * DataBean carries a numeric amount, an order number and a list of payment entries, and each entry
 * is a name and code pair. The data field and its list stay null until a caller or a deserializer
 * sets them.
 */
package com.fennotec.pontexlife.model.coupon;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

public class ReturnOderHoseMBean extends ReturnMessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response; every field starts at its default value (0.0 or null) until it is
     * set.
     */
    public static class DataBean {
        /**
         * Held as a double, unlike the string amounts in OderHoseMBean, so it is subject to binary
         * floating-point rounding.
         */
        private double payManey;
        private String orderNbr;
        private List<PayMentListBean> payMentList;

        public double getPayManey() {
            return payManey;
        }

        public void setPayManey(double payManey) {
            this.payManey = payManey;
        }

        public String getOrderNbr() {
            return orderNbr;
        }

        public void setOrderNbr(String orderNbr) {
            this.orderNbr = orderNbr;
        }

        public List<PayMentListBean> getPayMentList() {
            return payMentList;
        }

        public void setPayMentList(List<PayMentListBean> payMentList) {
            this.payMentList = payMentList;
        }

        /**
         * One payment entry, a name paired with a code, both kept as plain strings.
         */
        public static class PayMentListBean {
            private String pmname;
            private String pmcode;

            public String getPmname() {
                return pmname;
            }

            public void setPmname(String pmname) {
                this.pmname = pmname;
            }

            public String getPmcode() {
                return pmcode;
            }

            public void setPmcode(String pmcode) {
                this.pmcode = pmcode;
            }
        }
    }
}
