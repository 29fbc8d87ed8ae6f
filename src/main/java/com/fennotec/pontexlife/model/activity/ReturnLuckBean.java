/*
 * ReturnMessageBean subclass whose data object holds an end time and a type, both strings with
 * getters only. Reaching them takes getData() and a null check.
 */
package com.fennotec.pontexlife.model.activity;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnLuckBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String endTime;
        private String type;

        public String getEndTime() {
            return endTime;
        }

        public String getType() {
            return type;
        }
    }
}
