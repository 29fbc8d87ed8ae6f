/*
 * Generic response envelope: a HeadBean with transaction, session, timing and response code and
 * message fields, plus two flags, success and isNetWork. Nothing in this class ties success to
 * head.respCode; each value holds only what its own setter stored, so callers decide which one to
 * check.
 */
package com.fennotec.pontexlife.model.base;

import java.io.Serializable;

public class NewReturnMessageBean implements Serializable {
    /**
     * Null until setHead runs, so callers reading head fields must check it first.
     */
    private HeadBean head;
    private boolean success;
    /**
     * Exposed through isNetWork and setNetWork, so the property name derived from the accessors is
     * netWork while the field is isNetWork.
     */
    private boolean isNetWork;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class HeadBean {
        /**
         * All head values are stored as received; usedCached is a String and respCode an int, so
         * compare each with the matching type.
         */
        private String  transactionId;
        private String  cloudSessionId;
        private String  cloudUserId;
        private String  usedCached;
        /**
         * requestTime and respTime are long while usedTime is int; no code here computes usedTime
         * from the other two.
         */
        private long    requestTime;
        private long    respTime;
        private int     usedTime;
        private int    respCode;
        private String  respMsg;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getCloudSessionId() {
            return cloudSessionId;
        }

        public void setCloudSessionId(String cloudSessionId) {
            this.cloudSessionId = cloudSessionId;
        }

        public String getCloudUserId() {
            return cloudUserId;
        }

        public void setCloudUserId(String cloudUserId) {
            this.cloudUserId = cloudUserId;
        }

        public String getUsedCached() {
            return usedCached;
        }

        public void setUsedCached(String usedCached) {
            this.usedCached = usedCached;
        }

        public long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(long requestTime) {
            this.requestTime = requestTime;
        }

        public long getRespTime() {
            return respTime;
        }

        public void setRespTime(long respTime) {
            this.respTime = respTime;
        }

        public int getUsedTime() {
            return usedTime;
        }

        public void setUsedTime(int usedTime) {
            this.usedTime = usedTime;
        }

        public int getRespCode() {
            return respCode;
        }

        public void setRespCode(int respCode) {
            this.respCode = respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public void setRespMsg(String respMsg) {
            this.respMsg = respMsg;
        }
    }

    public boolean isNetWork() {
        return isNetWork;
    }

    public void setNetWork(boolean netWork) {
        isNetWork = netWork;
    }
}
