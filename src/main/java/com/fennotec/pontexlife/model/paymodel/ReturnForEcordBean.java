/*
 * Adds a data list to the inherited ReturnMessageBean fields, each entry holding id, money, point,
 * state and time strings. Data is a list directly here, not an object wrapping one, so one null
 * check on data covers the whole payload.
 */
package com.fennotec.pontexlife.model.paymodel;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnForEcordBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String money;
        private String point;
        private String state;
        private String time;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getPoint() {
            return point;
        }

        public String getState() {
            return state;
        }

        public String getTime() {
            return time;
        }
    }
}
