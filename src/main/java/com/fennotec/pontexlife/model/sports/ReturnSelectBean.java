/*
 * Extends ReturnMessageBean with a DataBean holding a rank and a step count, both strings.
 */
package com.fennotec.pontexlife.model.sports;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnSelectBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * rank and stepNum are strings, so numeric ordering needs parsing; compared as text, 10
         * sorts before 9.
         */
        private String rank;
        private String stepNum;

        public String getRank() {
            return rank;
        }

        public String getStepNum() {
            return stepNum;
        }
    }
}
