/*
 * Extends NewReturnMessageBean with one BodyBean describing a created workbill. It also declares a
 * nested HeadBean with the usual call metadata. Both classes only store values, and anything never
 * set reads null, 0 or false.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.NewReturnMessageBean;

public class ReturnAddWorkbill extends NewReturnMessageBean{

    /**
     * This stays null until setBody is called, so callers must null-check it before reading
     * workbillId.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Holds the identifiers returned for one workbill, plus two URL-related values typed Object.
     */
    public static class BodyBean {

        /**
         * weborder and workbillId are both Strings and are stored as given.
         */
        private String weborder;
        private String workbillId;
        /**
         * This and workbillUrlJsonParamString are Object, so a string, a map, a number or null can
         * arrive, and callers must check the type before casting.
         */
        private Object workbillUrl;
        private Object workbillUrlJsonParamString;

        public String getWeborder() {
            return weborder;
        }

        public void setWeborder(String weborder) {
            this.weborder = weborder;
        }

        public String getWorkbillId() {
            return workbillId;
        }

        public void setWorkbillId(String workbillId) {
            this.workbillId = workbillId;
        }

        public Object getWorkbillUrl() {
            return workbillUrl;
        }

        public void setWorkbillUrl(Object workbillUrl) {
            this.workbillUrl = workbillUrl;
        }

        public Object getWorkbillUrlJsonParamString() {
            return workbillUrlJsonParamString;
        }

        public void setWorkbillUrlJsonParamString(Object workbillUrlJsonParamString) {
            this.workbillUrlJsonParamString = workbillUrlJsonParamString;
        }
    }

    /**
     * Holds the same nine metadata fields as the list responses, except that usedCached is a
     * String here.
     */
    public static class HeadBean {

        private String transactionId;
        private String cloudSessionId;
        private String cloudUserId;
        /**
         * The type here is String, while the other heads use Object, so code shared across
         * responses cannot pass this value as the same type without converting it.
         */
        private String usedCached;
        /**
         * requestTime and respTime are long values, and usedTime is an int field that is stored on
         * its own.
         */
        private long requestTime;
        private long respTime;
        private int usedTime;
        /**
         * This defaults to 0 when never set.
         */
        private int respCode;
        private String respMsg;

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
}
