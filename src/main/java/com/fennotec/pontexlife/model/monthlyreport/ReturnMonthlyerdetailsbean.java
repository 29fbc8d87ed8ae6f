/*
 * Extends ReturnMessageBean with one read-only text value held in data.
 */
package com.fennotec.pontexlife.model.monthlyreport;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnMonthlyerdetailsbean extends ReturnMessageBean {
    private String data;

    public String getData() {
        return data;
    }
}
