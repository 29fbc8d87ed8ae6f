/*
 * Models a reply whose payload nests three levels deep: the outer object adds a data field to what
 * ReturnMessageBean carries, data holds an rfvo object, and rfvo holds seven per-category counts
 * kept as strings. Callers reach a count by chaining getData().getRfvo() and then the wanted
 * getter, and either step returns null if that level was never set.
 */
package com.fennotec.pontexlife.model.message;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class RetuernMessageNum extends ReturnMessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created without an enclosing RetuernMessageNum
     * instance.
     */
    public static class DataBean {

        private RfvoBean rfvo;

        public RfvoBean getRfvo() {
            return rfvo;
        }

        public void setRfvo(RfvoBean rfvo) {
            this.rfvo = rfvo;
        }

        public static class RfvoBean {
            /**
             * Each count starts as the string "0", so a fresh RfvoBean returns "0" rather than
             * null for any category whose setter has not run. Passing null to a setter does make
             * that getter return null.
             */
            private String sysMsg = "0";
            private String orderMsg = "0";
            private String actMsg = "0";
            private String feeMsg = "0";
            private String comunityMsg = "0";
            private String hxlifeMsg = "0";
            private String halifeMsg = "0";


            public String getComunityMsg() {
                return comunityMsg;
            }

            public void setComunityMsg(String comunityMsg) {
                this.comunityMsg = comunityMsg;
            }

            public String getHxlifeMsg() {
                return hxlifeMsg;
            }

            public void setHxlifeMsg(String hxlifeMsg) {
                this.hxlifeMsg = hxlifeMsg;
            }

            public String getHalifeMsg() {
                return halifeMsg;
            }

            public void setHalifeMsg(String halifeMsg) {
                this.halifeMsg = halifeMsg;
            }

            public String getSysMsg() {
                return sysMsg;
            }

            public void setSysMsg(String sysMsg) {
                this.sysMsg = sysMsg;
            }

            public String getOrderMsg() {
                return orderMsg;
            }

            public void setOrderMsg(String orderMsg) {
                this.orderMsg = orderMsg;
            }

            public String getActMsg() {
                return actMsg;
            }

            public void setActMsg(String actMsg) {
                this.actMsg = actMsg;
            }

            public String getFeeMsg() {
                return feeMsg;
            }

            public void setFeeMsg(String feeMsg) {
                this.feeMsg = feeMsg;
            }

            @Override
            public String toString() {
                // Prints only sysMsg, orderMsg, actMsg and feeMsg; comunityMsg, hxlifeMsg and
                // halifeMsg do not appear in the output.
                return "RfvoBean{" +
                        "sysMsg='" + sysMsg + '\'' +
                        ", orderMsg='" + orderMsg + '\'' +
                        ", actMsg='" + actMsg + '\'' +
                        ", feeMsg='" + feeMsg + '\'' +
                        '}';
            }
        }
    }
}
