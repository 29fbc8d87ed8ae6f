/*
 * Holds a reply that extends ReturnMessageBean with one nested DataBean carrying three read-only
 * text values: rank, satisfaction and workSingle.
 */
package com.fennotec.pontexlife.model.community;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnSunshinePropertyBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so a DataBean keeps no link to an enclosing reply and can be held on its own.
     */
    public static class DataBean implements Serializable {
        private String rank;
        private String satisfaction;
        private String workSingle;

        public String getRank() {
            return rank;
        }

        public String getSatisfaction() {
            return satisfaction;
        }

        public String getWorkSingle() {
            return workSingle;
        }
    }
}
