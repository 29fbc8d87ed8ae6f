/*
 * Holds the result of an order status query as three parts: a header bean with identifiers,
 * request and response times and a response code; a body bean with order and payment fields; and
 * two boolean flags. Every getter returns exactly what its setter last stored, with no checks,
 * conversion or defaults beyond Java's own. String and Object fields therefore start as null,
 * numbers at zero and the flags as false. The nested beans are static, so each can be created and
 * filled without an outer instance.
 */
package com.fennotec.pontexlife.model;

public class ReturnQueryOrderStatus {

    private HeadBean head;
    private BodyBean body;
    private boolean success;
    /**
     * The accessors are isNetWork and setNetWork, so bean tools that derive names from accessors
     * see this property as netWork, not isNetWork.
     */
    private boolean isNetWork;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isNetWork() {
        return isNetWork;
    }

    public void setNetWork(boolean netWork) {
        isNetWork = netWork;
    }


    /**
     * Header part of the result. requestTime and respTime are longs, while usedTime and respCode
     * are ints, so values beyond the int range cannot be held by the latter two.
     */
    public static class HeadBean {

        private String transactionId;
        private String cloudSessionId;
        private String cloudUserId;
        /**
         * Typed as Object, so it accepts a value of any type, and callers must check or cast
         * before use; it stays null until set.
         */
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

    /**
     * Body part of the result. Every order and payment value, the amount in payMoney included, is
     * kept as a String, so any arithmetic needs parsing first.
     */
    public static class BodyBean {

        private String weborder;
        private String peyStatus;
        private String peyStatusCode;
        private String payMoney;
        private String payMent;
        private String orderStatus;
        /**
         * These three are Object, like usedCached, so their runtime type is whatever was passed to
         * the setter.
         */
        private Object feeDesc;
        private Object orderFee;
        private Object createDate;

        public String getWeborder() {
            return weborder;
        }

        public void setWeborder(String weborder) {
            this.weborder = weborder;
        }

        public String getPeyStatus() {
            return peyStatus;
        }

        public void setPeyStatus(String peyStatus) {
            this.peyStatus = peyStatus;
        }

        public String getPeyStatusCode() {
            return peyStatusCode;
        }

        public void setPeyStatusCode(String peyStatusCode) {
            this.peyStatusCode = peyStatusCode;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayMent() {
            return payMent;
        }

        public void setPayMent(String payMent) {
            this.payMent = payMent;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Object getFeeDesc() {
            return feeDesc;
        }

        public void setFeeDesc(Object feeDesc) {
            this.feeDesc = feeDesc;
        }

        public Object getOrderFee() {
            return orderFee;
        }

        public void setOrderFee(Object orderFee) {
            this.orderFee = orderFee;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }
    }
}
