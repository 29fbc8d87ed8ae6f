/*
 * Response holder for a list of activities. It is a ReturnMessageBean subclass whose data list
 * items carry id, type, fee type, link, address, start and end time, money, count, two state
 * values and a title, all as strings.
 */
package com.fennotec.pontexlife.model.activity;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnActivityBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String actFeeType;
        private String actId;
        private String actType;
        private String actUrl;
        private String adress;
        private String endTime;
        /**
         * Money and num are strings, so arithmetic or comparison needs parsing that allows for
         * null and non-numeric values.
         */
        private String money;
        private String num;
        private String startTime;
        /**
         * state and state1 are separate fields with separate getters; neither is derived from the
         * other.
         */
        private String state;
        private String state1;
        private String title;

        public String getActFeeType() {
            return actFeeType;
        }

        public String getActId() {
            return actId;
        }

        public String getActType() {
            return actType;
        }

        public String getActUrl() {
            return actUrl;
        }

        public String getAdress() {
            return adress;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getState() {
            return state;
        }

        public String getState1() {
            return state1;
        }

        public String getTitle() {
            return title;
        }
    }
}
