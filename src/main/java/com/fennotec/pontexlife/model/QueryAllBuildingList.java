/*
 * Models a building-list response as three levels: a HeadBean with request and response metadata,
 * a success flag, and a list of BodyBean buildings that each hold a list of UnitAllListBean units.
 * Every class only stores and returns values, and the getters hand back the held list references
 * themselves, so changes made through a returned list show up in the bean. Fields never set stay
 * null, false or 0, so callers cannot tell an absent value from a real false or 0.
 */
package com.fennotec.pontexlife.model;

import java.util.List;

public class QueryAllBuildingList {

    /**
     * Holds the metadata for the call, which stays null if the response had no head.
     */
    private HeadBean head;
    /**
     * This is separate from head.respCode, so the two can disagree, and callers choose which one
     * to trust.
     */
    private boolean success;
    /**
     * Each entry is one building, and each building carries its own unit list.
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
     * Holds the trace and timing data for one call, the same field set used by the other list
     * responses.
     */
    public static class HeadBean {

        private String transactionId;
        private String cloudSessionId;
        private String cloudUserId;
        /**
         * This is typed Object, so whatever value was assigned is held as is, and callers must
         * check its type before casting.
         */
        private Object usedCached;
        /**
         * requestTime and respTime are long values, while usedTime is an int, so the three are not
         * always in the same unit or range.
         */
        private long requestTime;
        private long respTime;
        /**
         * This is stored separately and is not computed from requestTime and respTime here.
         */
        private int usedTime;
        /**
         * This defaults to 0 when unset, so callers cannot tell a missing code from a real 0.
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
     * One building, identified by a String buildingId and myBuildingId, under a project whose
     * fields are typed Object.
     */
    public static class BodyBean {

        /**
         * The three project fields are Object, so a string, a number or null can be held with no
         * conversion.
         */
        private Object projectId;
        private Object myProjectId;
        private Object projectName;
        private String buildingId;
        private String myBuildingId;
        private String buildingName;
        /**
         * This stays null when the building has no unit list, so callers must null-check it before
         * iterating.
         */
        private List<UnitAllListBean> unitAllList;

        public Object getProjectId() {
            return projectId;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public Object getMyProjectId() {
            return myProjectId;
        }

        public void setMyProjectId(Object myProjectId) {
            this.myProjectId = myProjectId;
        }

        public Object getProjectName() {
            return projectName;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getMyBuildingId() {
            return myBuildingId;
        }

        public void setMyBuildingId(String myBuildingId) {
            this.myBuildingId = myBuildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public List<UnitAllListBean> getUnitAllList() {
            return unitAllList;
        }

        public void setUnitAllList(List<UnitAllListBean> unitAllList) {
            this.unitAllList = unitAllList;
        }

        /**
         * One unit within a building, identified by a String unitId, myUnitCode and unitName.
         */
        public static class UnitAllListBean {

            /**
             * The project and building fields repeat here as Object, while the parent BodyBean
             * types buildingId, myBuildingId and buildingName as String, so values copied between
             * the levels need a cast or a toString.
             */
            private Object projectId;
            private Object myProjectId;
            private Object projectName;
            private Object buildingId;
            private Object myBuildingId;
            private Object buildingName;
            /**
             * Only the three unit fields are typed String at this level.
             */
            private String unitId;
            private String myUnitCode;
            private String unitName;

            public Object getProjectId() {
                return projectId;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public Object getMyProjectId() {
                return myProjectId;
            }

            public void setMyProjectId(Object myProjectId) {
                this.myProjectId = myProjectId;
            }

            public Object getProjectName() {
                return projectName;
            }

            public void setProjectName(Object projectName) {
                this.projectName = projectName;
            }

            public Object getBuildingId() {
                return buildingId;
            }

            public void setBuildingId(Object buildingId) {
                this.buildingId = buildingId;
            }

            public Object getMyBuildingId() {
                return myBuildingId;
            }

            public void setMyBuildingId(Object myBuildingId) {
                this.myBuildingId = myBuildingId;
            }

            public Object getBuildingName() {
                return buildingName;
            }

            public void setBuildingName(Object buildingName) {
                this.buildingName = buildingName;
            }

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getMyUnitCode() {
                return myUnitCode;
            }

            public void setMyUnitCode(String myUnitCode) {
                this.myUnitCode = myUnitCode;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }
    }
}
