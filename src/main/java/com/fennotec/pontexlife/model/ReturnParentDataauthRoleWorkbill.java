/*
 * Models a response that holds a HeadBean of call metadata, a success flag and a list of BodyBean
 * rows. Each row ties a role to a workbill type and pairs a parent status with a child status,
 * each with a code and a display name, plus a sort order, a state and creation details. The
 * classes only store and return values, and the list getter hands back the held reference itself,
 * so code that sorts or filters the rows does so on that list.
 */
package com.fennotec.pontexlife.model;

import java.util.List;

/**
 * 根据父状态查询该业态下的所有工单,包括角色Id;
 */

public class ReturnParentDataauthRoleWorkbill {

    /**
     * This stays null if the response has no head, so callers must null-check it before reading
     * respCode.
     */
    private HeadBean head;
    /**
     * This is separate from head.respCode, so a caller that checks only one of them can miss a
     * failure reported in the other.
     */
    private boolean success;
    /**
     * This is null when no list was set and may be empty, so callers must handle both before
     * iterating.
     */
    private List<BodyBean> body;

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

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Holds the same nine metadata fields as the other list responses, with usedCached typed
     * Object.
     */
    public static class HeadBean {

        private String transactionId;
        private String cloudSessionId;
        private String cloudUserId;
        /**
         * This is typed Object, so the value is held as it arrived and callers must check its type
         * before casting.
         */
        private Object usedCached;
        private long requestTime;
        private long respTime;
        private int usedTime;
        /**
         * This defaults to 0 when unset, the same value as a real 0, so the two cannot be told
         * apart.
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
     * One row, where the workbill type is stored next to two status levels, each a code with its
     * own name, so a parent status can be matched to its child statuses by parentWorkbillStatus.
     */
    public static class BodyBean {

        /**
         * dataauthRoleWorkbillId identifies the row, and roleId links it to a role, both as
         * Strings.
         */
        private String dataauthRoleWorkbillId;
        private String roleId;
        private String workbillType;
        /**
         * This is the parent status code, with parentWorkbillStatusName holding its display text.
         */
        private String parentWorkbillStatus;
        private String parentWorkbillStatusName;

        /**
         * This is the child status under parentWorkbillStatus, with workbillStatusName holding its
         * display text.
         */
        private String workbillStatus;
        private String workbillStatusName;
        /**
         * This is an int, so rows that lack it read 0 and sort ahead of any row with a positive
         * value when ordered ascending, for example the values 0, 2 and 5 order as 0, 2, 5.
         */
        private int sort;
        /**
         * This is stored as a String with no set of allowed values declared here.
         */
        private String state;
        /**
         * This is kept as the raw String it arrived as, so any date comparison needs the caller to
         * parse it first.
         */
        private String createTime;
        /**
         * This is a String staff id that is stored with no check.
         */
        private String createStaffId;

        public String getDataauthRoleWorkbillId() {
            return dataauthRoleWorkbillId;
        }

        public void setDataauthRoleWorkbillId(String dataauthRoleWorkbillId) {
            this.dataauthRoleWorkbillId = dataauthRoleWorkbillId;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getWorkbillType() {
            return workbillType;
        }

        public void setWorkbillType(String workbillType) {
            this.workbillType = workbillType;
        }

        public String getParentWorkbillStatus() {
            return parentWorkbillStatus;
        }

        public void setParentWorkbillStatus(String parentWorkbillStatus) {
            this.parentWorkbillStatus = parentWorkbillStatus;
        }

        public String getParentWorkbillStatusName() {
            return parentWorkbillStatusName;
        }

        public void setParentWorkbillStatusName(String parentWorkbillStatusName) {
            this.parentWorkbillStatusName = parentWorkbillStatusName;
        }

        public String getWorkbillStatus() {
            return workbillStatus;
        }

        public void setWorkbillStatus(String workbillStatus) {
            this.workbillStatus = workbillStatus;
        }

        public String getWorkbillStatusName() {
            return workbillStatusName;
        }

        public void setWorkbillStatusName(String workbillStatusName) {
            this.workbillStatusName = workbillStatusName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateStaffId() {
            return createStaffId;
        }

        public void setCreateStaffId(String createStaffId) {
            this.createStaffId = createStaffId;
        }
    }
}
