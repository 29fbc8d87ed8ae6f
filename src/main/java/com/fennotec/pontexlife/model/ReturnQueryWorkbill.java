/*
 * Response holder for a list of work bills. It is a ReturnMessageBean subclass whose body holds a
 * list of entries with timing, amount, location, content, staff, category, status, supervision and
 * timeout strings, plus a details link. Unlike every other member, netWork has a setter, so
 * calling code can flag the response locally; all entry fields are read-only here.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnQueryWorkbill extends ReturnMessageBean {
    /**
     * Body wraps the list one level down, so reaching entries takes getBody().getData(), with a
     * null check at each step.
     */
    private BodyBean body;
    /**
     * The only writable field. As a boolean it defaults to false, so a freshly built or
     * deserialized object reads false until setNetWork(true) is called.
     */
    private boolean netWork;

    public BodyBean getBody() {
        return body;
    }

    public boolean isNetWork() {
        return netWork;
    }

    /**
     * Plain assignment with no side effects; nothing else in this class depends on the flag.
     */
    public void setNetWork(boolean netWork) {
        this.netWork = netWork;
    }

    public static class BodyBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Every field is a String, including amount, timeout and timeoutLevel. Numeric comparison
         * or sorting therefore needs parsing first and must allow for null.
         */
        public static class DataBean implements Serializable {
            private String actualEndTime;
            private String amount;
            private String cityName;
            private String content;
            private String createTimeTxt;
            private String currentStaffPhone;
            private String dealStaffName;
            /**
             * Holds a link exactly as delivered; the class does not check its form.
             */
            private String detailsUrl;
            private String projectName;
            private String scopeRepair;
            private String sourceConfigName;
            private String sourceType;
            /**
             * Status, supervision status and user status name are separate fields, and each getter
             * returns only its own value.
             */
            private String status;
            private String superviseStatus;
            private String timeout;
            private String timeoutLevel;
            private String typeName;
            private String userStatusName;
            private String weborder;
            private String workbillId;
            private String workbillSubCategoryName;
            private String workbillcategoryName;

            public String getActualEndTime() {
                return actualEndTime;
            }

            public String getAmount() {
                return amount;
            }

            public String getCityName() {
                return cityName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTimeTxt() {
                return createTimeTxt;
            }

            public String getCurrentStaffPhone() {
                return currentStaffPhone;
            }

            public String getDealStaffName() {
                return dealStaffName;
            }

            public String getDetailsUrl() {
                return detailsUrl;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getScopeRepair() {
                return scopeRepair;
            }

            public String getSourceConfigName() {
                return sourceConfigName;
            }

            public String getSourceType() {
                return sourceType;
            }

            public String getStatus() {
                return status;
            }

            public String getSuperviseStatus() {
                return superviseStatus;
            }

            public String getTimeout() {
                return timeout;
            }

            public String getTimeoutLevel() {
                return timeoutLevel;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUserStatusName() {
                return userStatusName;
            }

            public String getWeborder() {
                return weborder;
            }

            public String getWorkbillId() {
                return workbillId;
            }

            public String getWorkbillSubCategoryName() {
                return workbillSubCategoryName;
            }

            public String getWorkbillcategoryName() {
                return workbillcategoryName;
            }
        }
    }
}
