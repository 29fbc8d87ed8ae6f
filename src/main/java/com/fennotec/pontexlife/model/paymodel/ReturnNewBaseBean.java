/*
 * Base for the newer replies: a head with request metadata, a response code and a message, plus a
 * success flag. ReturnInOrder, ReturnYrPropertyAcctbill and PayInfoV2Bean extend it, and each adds
 * its own body.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.io.Serializable;

public class ReturnNewBaseBean implements Serializable{

    /**
     * Null until setHead is called, so a head must be set before reading getHead().getRespMsg().
     */
    private HeadBean head;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean success;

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

    /**
     * Response metadata: request time, response time and used time as numbers; transaction,
     * session and user ids as strings; and a response code and message.
     */
    public static class HeadBean {

        private long requestTime;
        private String transactionId;
        private long respTime;
        private String cloudSessionId;
        /**
         * A primitive int, so a missing code reads 0, which cannot be told apart here from a real
         * code of 0.
         */
        private int respCode;
        private String cloudUserId;
        /**
         * Object-typed, so it holds whatever value was stored, without conversion.
         */
        private Object usedCached;
        private int usedTime;
        /**
         * Defaults to a fixed error text, so getRespMsg returns that text rather than null unless
         * setRespMsg replaces it.
         */
        private String respMsg = "请求出错啦";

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

        public Object getUsedCached() {
            return usedCached;
        }

        public void setUsedCached(Object usedCached) {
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
}
