/*
 * Adds two payloads to the inherited ReturnMessageBean fields: a data object with a fee string and
 * a list of yucun entries, and a list of payMehod entries that each give a paymethodId. A yucun
 * entry has the same fields as PrestorePackageBean plus a list of names, so code converting one
 * into the other must carry the name list separately.
 */
package com.fennotec.pontexlife.model.paymodel;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class NewPayPropertyBean extends ReturnMessageBean {
    private DataBean data;
    /**
     * Sits beside data at the top level, not inside it.
     */
    private List<PayMehodBean> payMehod;

    public DataBean getData() {
        return data;
    }

    public List<PayMehodBean> getPayMehod() {
        return payMehod;
    }

    public static class DataBean implements Serializable {
        private String fee;
        private List<YucunBean> yucun;

        public String getFee() {
            return fee;
        }

        public List<YucunBean> getYucun() {
            return yucun;
        }

        public static class YucunBean implements Serializable {
            private String amount;
            private String discount;
            private String endTime;
            private String key;
            private String lastTime;
            private String name;
            private List<String> nameList;
            /**
             * The only numeric field in the entry; as a primitive double it reads 0.0 when not
             * supplied, while the other amounts stay strings.
             */
            private double realAmount;

            public String getAmount() {
                return amount;
            }

            public String getDiscount() {
                return discount;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getKey() {
                return key;
            }

            public String getLastTime() {
                return lastTime;
            }

            public String getName() {
                return name;
            }

            public List<String> getNameList() {
                return nameList;
            }

            public double getRealAmount() {
                return realAmount;
            }
        }
    }

    public static class PayMehodBean implements Serializable {
        private String paymethodId;

        public String getPaymethodId() {
            return paymethodId;
        }
    }
}
