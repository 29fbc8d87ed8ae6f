/*
 * Extends ReturnMessageBean with a list of DataBean records, each with content, rState, time, tsId
 * and type strings.
 */
package com.fennotec.pontexlife.model.steward;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnConSuitBean extends ReturnMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only content and type have setters, so these two can be built or changed locally, while
     * rState, time and tsId are read-only.
     */
    public static class DataBean implements Serializable {
        private String content;
        private String rState;
        private String time;
        private String tsId;
        private String type;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        /**
         * The getter is getrState, matching the field's lowercase r.
         */
        public String getrState() {
            return rState;
        }

        public String getTime() {
            return time;
        }

        public String getTsId() {
            return tsId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
