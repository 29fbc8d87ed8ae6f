/*
 * Extends ReturnMessageBean with a list of DateBean entries; Gson's SerializedName maps the JSON
 * key data onto the Java field date, and getDate returns that list.
 */
package com.fennotec.pontexlife.model.vote;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ReturnVote extends ReturnMessageBean {
    /** The votes, in the reply's data (as every legacy reply carries its result). */
    @SerializedName("data")
    private List<DateBean> date;

    /**
     * Renaming the field leaves the wire name alone because the annotation fixes it to data;
     * removing the annotation would make Gson look for a key named date and leave the list null.
     */
    public List<DateBean> getDate() {
        return date;
    }

    /**
     * DateBean has the same ten string fields as ReturnMyVoteBean.DataBean; numeric ones such as
     * joinCount need parsing before arithmetic.
     */
    public static class DateBean implements Serializable {
        private String classType;
        private String endDateString;
        private String id;
        private String imgName;
        private String isOption;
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
