/*
 * Response model for a list of recharge records. The body wraps a data list, and each record holds
 * pay and recharge amounts, payment, phone, status name, time and weborder strings. The head
 * carries an int code and a message. All fields are private with getters only, so they are filled
 * by reflection or Java deserialization rather than by callers.
 */
package com.fennotec.pontexlife.model.payment;

import java.io.Serializable;
import java.util.List;

public class ReturnNewRechargeInfoBean implements Serializable {
    private BodyBean body;
    private HeadBean head;

    public BodyBean getBody() {
        return body;
    }

    public HeadBean getHead() {
        return head;
    }

    public static class BodyBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private String payAmount;
            private String payment;
            private String phone;
            private String rechangeAmount;
            private String rechargeStatusName;
            private String rechargeTime;
            private String weborder;

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayment() {
                return payment;
            }

            public String getPhone() {
                return phone;
            }

            public String getRechangeAmount() {
                return rechangeAmount;
            }

            public String getRechargeStatusName() {
                return rechargeStatusName;
            }

            public String getRechargeTime() {
                return rechargeTime;
            }

            public String getWeborder() {
                return weborder;
            }
        }
    }

    public static class HeadBean implements Serializable {
        /**
         * A primitive int, so if the source never supplies a code it stays 0 and cannot be told
         * apart from an explicit 0.
         */
        private int respCode;
        private String respMsg;

        public int getRespCode() {
            return respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }
    }
}
