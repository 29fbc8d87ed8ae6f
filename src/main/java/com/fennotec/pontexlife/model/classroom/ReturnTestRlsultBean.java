/*
 * Reply whose data holds a mistakeCount and a score for an exam, both as Strings beside the
 * inherited retCode and retMsg.
 */
package com.fennotec.pontexlife.model.classroom;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnTestRlsultBean extends ReturnMessageBean {
    /**
     * Null unless assigned, so check it before reading the counts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String mistakeCount;
        private String score;

        public String getMistakeCount() {
            return mistakeCount;
        }

        public String getScore() {
            return score;
        }
    }
}
