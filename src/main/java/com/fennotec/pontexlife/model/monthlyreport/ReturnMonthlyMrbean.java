/*
 * Wraps a list of RetuenMrlistbean entries. The setter stores the list as given, not a copy, so
 * changes made through the returned reference show up in this object.
 */
package com.fennotec.pontexlife.model.monthlyreport;

import java.util.List;

public class ReturnMonthlyMrbean {
    private List<RetuenMrlistbean> mrList;

    public List<RetuenMrlistbean> getMrList() {
        return mrList;
    }

    public void setMrList(List<RetuenMrlistbean> mrList) {
        this.mrList = mrList;
    }

    @Override
    public String toString() {
        return "ReturnMonthlyMrbean{" +
                "mrList=" + mrList +
                '}';
    }
}
