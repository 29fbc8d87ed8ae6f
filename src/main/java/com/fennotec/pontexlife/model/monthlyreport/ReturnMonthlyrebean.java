/*
 * Adds a ReturnMonthlyMrbean payload to ReturnMessageBean. Reaching the list means calling
 * getData().getMrList(), and getData() returns null until setData runs.
 */
package com.fennotec.pontexlife.model.monthlyreport;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnMonthlyrebean extends ReturnMessageBean{
    private ReturnMonthlyMrbean data;

    public ReturnMonthlyMrbean getData() {
        return data;
    }

    public void setData(ReturnMonthlyMrbean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReturnMonthlyrebean{" +
                ", data=" + data +
                '}';
    }
}
