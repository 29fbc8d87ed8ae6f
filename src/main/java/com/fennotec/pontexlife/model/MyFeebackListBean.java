/*
 * Response holder for a list of feedback entries. It extends ReturnMessageBean and adds a data
 * list whose items carry staff name, creation time, content, id, type and handling state, all as
 * strings.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class MyFeebackListBean extends ReturnMessageBean {
    /**
     * Null, not empty, when the source had no list; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String backStaffName;
        /**
         * Creation time stays a plain string, and nothing here parses or formats it.
         */
        private String createTime;
        private String feedbackContent;
        private String feedbackId;
        private String feedbackType;
        private String handleState;

        public String getBackStaffName() {
            return backStaffName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public String getFeedbackId() {
            return feedbackId;
        }

        public String getFeedbackType() {
            return feedbackType;
        }

        public String getHandleState() {
            return handleState;
        }
    }
}
