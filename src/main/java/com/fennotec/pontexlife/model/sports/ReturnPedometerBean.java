/*
 * Extends ReturnMessageBean with a DataBean wrapping a list of StepListBean rows, each with a
 * date, image id, row number, step count, user id and user name.
 */
package com.fennotec.pontexlife.model.sports;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnPedometerBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * stepList reads null, not empty, when the list was never filled.
         */
        private List<StepListBean> stepList;

        public List<StepListBean> getStepList() {
            return stepList;
        }

        /**
         * Every field, rowNum and stepNum included, is a string; comparing or summing step counts
         * needs parsing first, e.g. Integer.parseInt on stepNum.
         */
        public static class StepListBean implements Serializable {
            private String createDate;
            private String imgId;
            private String rowNum;
            private String stepNum;
            private String userId;
            private String userName;

            public String getCreateDate() {
                return createDate;
            }

            public String getImgId() {
                return imgId;
            }

            public String getRowNum() {
                return rowNum;
            }

            public String getStepNum() {
                return stepNum;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
