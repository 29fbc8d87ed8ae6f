/*
 * Models a project-list response with a HeadBean of call metadata, a success flag, a list of
 * BodyBean projects and a local network flag. The classes only store and return values, and the
 * list getter hands back the held reference itself. Fields never set stay null or false.
 */
package com.fennotec.pontexlife.model;

import java.util.List;

public class QueryAllProjectList {

    private HeadBean head;
    private boolean success;
    private List<BodyBean> body;
    /**
     * This defaults to false until setNetWork is called.
     */
    private boolean isNetWork;//有联网


    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * This is independent of head.respCode, so the two can disagree.
     */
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
     * The getter is named isNetWork and the setter setNetWork, so frameworks that match an "is"
     * getter to a "set" setter see a property named netWork.
     */
    public boolean isNetWork() {
        return isNetWork;
    }

    public void setNetWork(boolean netWork) {
        // This assignment needs no "this." because the parameter netWork differs from the field
        // name isNetWork.
        isNetWork = netWork;
    }

    /**
     * Has the same nine fields as the head in the building list, with usedCached also typed
     * Object.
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

    /**
     * One project, where every field is a String, unlike the Object project fields in the building
     * list.
     */
    public static class BodyBean {

        private String projectId;
        private String myProjectId;
        private String projectName;
        /**
         * This is a String rather than a boolean, so callers must compare it by equals with
         * whatever value marks a check.
         */
        private String myIsCheck;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getMyProjectId() {
            return myProjectId;
        }

        public void setMyProjectId(String myProjectId) {
            this.myProjectId = myProjectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getMyIsCheck() {
            return myIsCheck;
        }

        public void setMyIsCheck(String myIsCheck) {
            this.myIsCheck = myIsCheck;
        }
    }
}
