/*
 * Extends ReturnMessageBean with data as a list of DataBean entries, each with ten read-only
 * string fields; the same field set appears in ReturnVote.DateBean.
 */
package com.fennotec.pontexlife.model.vote;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnMyVoteBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String classType;
        /**
         * endDateString is text; no date parsing happens here.
         */
        private String endDateString;
        private String id;
        private String imgName;
        /**
         * isOption and read are strings too, so a flag check compares text, not a boolean.
         */
        private String isOption;
        /**
         * joinCount, optionCount and surveyCount are strings; compare them as numbers only after
         * parsing, since as text 12 sorts before 9.
         */
        private String joinCount;
        private String optionCount;
        private String read;
        private String surveyCount;
        private String themeName;

        public String getClassType() {
            return classType;
        }

        public String getEndDateString() {
            return endDateString;
        }

        public String getId() {
            return id;
        }

        public String getImgName() {
            return imgName;
        }

        public String getIsOption() {
            return isOption;
        }

        public String getJoinCount() {
            return joinCount;
        }

        public String getOptionCount() {
            return optionCount;
        }

        public String getRead() {
            return read;
        }

        public String getSurveyCount() {
            return surveyCount;
        }

        public String getThemeName() {
            return themeName;
        }
    }
}
