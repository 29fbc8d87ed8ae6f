/*
 * Extends ReturnMessageBean with a DataBean holding one points value, kept as a string, unlike the
 * int points in RetunrnDatySginBean.
 */
package com.fennotec.pontexlife.model.sign;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnOwnerSign extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
