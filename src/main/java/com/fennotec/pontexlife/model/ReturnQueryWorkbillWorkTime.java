/*
 * Holds the result of a work time query: a header bean with the same fields as the order status
 * header, a list of body beans, and two flags. Each body bean carries begin and end time strings
 * plus two message strings. All accessors are plain reads and writes with no checks, so the list
 * stays null until setBody is called, and callers must test for that before iterating.
 */
package com.fennotec.pontexlife.model;

import java.util.List;

public class ReturnQueryWorkbillWorkTime {

    private HeadBean head;
    private boolean success;
    /**
     * Unlike the order status result, the body here is a list with one BodyBean per entry; it may
     * be null or empty.
     */
    private List<BodyBean> body;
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

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes made through the
     * caller's reference show up in getBody.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public boolean isNetWork() {
        return isNetWork;
    }

    /**
     * The accessor names make the bean property netWork, the same as in the order status result.
     */
    public void setNetWork(boolean netWork) {
        isNetWork = netWork;
    }

    /**
     * This is a separate nested type from the order status header even though the fields match, so
     * an instance of one cannot be assigned to the other.
     */
    public static class HeadBean {

        private String transactionId;
        private String cloudSessionId;
        private String cloudUserId;
        private Object usedCached;
        private long requestTime;
        private long respTime;
        private int usedTime;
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

    public static class BodyBean {

        /**
         * All four values are strings, and beginTime and endTime are not parsed here, so any
         * ordering or comparison of times is left to the caller.
         */
        private String timeMsg;
        private String showTimeMsg;
        private String beginTime;
        private String endTime;

        public String getTimeMsg() {
            return timeMsg;
        }

        public void setTimeMsg(String timeMsg) {
            this.timeMsg = timeMsg;
        }

        public String getShowTimeMsg() {
            return showTimeMsg;
        }

        public void setShowTimeMsg(String showTimeMsg) {
            this.showTimeMsg = showTimeMsg;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
