/*
 * Response for the partner banner request: data is a list of DataBean entries, each describing one
 * activity with its name, image, link, type, state strings, id, counts and several start and end
 * times. The string fields start as empty strings, so an entry built without those values reads ""
 * rather than null. getActType and getActUrl go further and replace an empty or null value with
 * "0", so callers of those two getters never get an empty result.
 */
package com.fennotec.pontexlife.model.banner;

import android.text.TextUtils;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

public class ReturnPartnerBanner extends ReturnMessageBean {

    /**
     * Null until setData runs, so a response can hold no list at all rather than an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Initialised to "" so the getters return an empty string unless a setter explicitly
         * stores null.
         */
        private String STATE = "";
        private String image = "";
        private String actType = "";
        private String STATE1 = "";
        private String actName = "";
        private String actUrl = "";
        /**
         * The act* times are long while endTime and startTime below are int, so the two groups do
         * not cover the same range; an int stops at 2147483647.
         */
        private long actEndJoinTime;
        private int actId;
        private long actEndTime;
        private long actStartJoinTime;
        private long actStartTime;
        private int endTime;
        private int startTime;
        /**
         * Int counters default to 0 when no value is set, which reads the same as a real zero
         * count.
         */
        private int joinCount;
        private int actCount;

        public long getActEndJoinTime() {
            return actEndJoinTime;
        }

        public void setActEndJoinTime(long actEndJoinTime) {
            this.actEndJoinTime = actEndJoinTime;
        }

        public int getActId() {
            return actId;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public long getActEndTime() {
            return actEndTime;
        }

        public void setActEndTime(long actEndTime) {
            this.actEndTime = actEndTime;
        }

        public long getActStartJoinTime() {
            return actStartJoinTime;
        }

        public void setActStartJoinTime(long actStartJoinTime) {
            this.actStartJoinTime = actStartJoinTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public long getActStartTime() {
            return actStartTime;
        }

        public void setActStartTime(long actStartTime) {
            this.actStartTime = actStartTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getActType() {
            // TextUtils.isEmpty is true for both null and "", so either becomes "0"; for example
            // setActType(null) then getActType() yields "0", while setActType("2") yields "2".
            if (TextUtils.isEmpty(actType)) {
                return "0";
            }
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public int getActCount() {
            return actCount;
        }

        public void setActCount(int actCount) {
            this.actCount = actCount;
        }

        public String getSTATE1() {
            return STATE1;
        }

        public void setSTATE1(String STATE1) {
            this.STATE1 = STATE1;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getActUrl() {
            // Same fallback as getActType: a null or empty link is reported as "0", so a caller
            // testing for a missing URL must compare against "0".
            if (TextUtils.isEmpty(actUrl)) {
                return "0";
            }
            return actUrl;
        }

        public void setActUrl(String actUrl) {
            this.actUrl = actUrl;
        }
    }
}
