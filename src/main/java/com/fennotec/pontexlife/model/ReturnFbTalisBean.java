/*
 * Response holder for a single feedback record. It extends ReturnMessageBean and adds one data
 * object with the feedback text, name, type, time, picture ids and handling state. The same object
 * also holds the reply text, replying staff, reply time, partner name and phone, all strings with
 * getters only.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnFbTalisBean extends ReturnMessageBean {
    /**
     * A single object rather than a list, unlike the list in MyFeebackListBean; null when absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String backContent;
        private String backStaffName;
        private String backtTime;
        private String feedbackContent;
        private String feedbackName;
        /**
         * Picture ids come as one string; any splitting into separate ids is left to callers.
         */
        private String feedbackPicIds;
        private String feedbackTime;
        private String feedbackType;
        private String handleState;
        private String partnerName;
        private String phone;

        public String getBackContent() {
            return backContent;
        }

        public String getBackStaffName() {
            return backStaffName;
        }

        public String getBacktTime() {
            return backtTime;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public String getFeedbackName() {
            return feedbackName;
        }

        public String getFeedbackPicIds() {
            return feedbackPicIds;
        }

        public String getFeedbackTime() {
            return feedbackTime;
        }

        public String getFeedbackType() {
            return feedbackType;
        }

        public String getHandleState() {
            return handleState;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
