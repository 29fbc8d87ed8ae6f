/*
 * Extends ReturnMessageBean with a data object giving two read-only strings, operator and
 * province.
 */
package com.fennotec.pontexlife.model.payment;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class RetunMoboleBean extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it needs no outer reply instance to exist.
     */
    public static class DataBean implements Serializable {
        private String operator;
        private String province;

        public String getOperator() {
            return operator;
        }

        public String getProvince() {
            return province;
        }
    }
}
