/*
 * Holds a single ReturnMonthlyerdetailsMrbean named mrBean; toString embeds that object's own
 * toString, or the text null when none was set.
 */
package com.fennotec.pontexlife.model.monthlyreport;

public class ReturnMonthlyerdetailsDatabean {

    private ReturnMonthlyerdetailsMrbean mrBean;

    public ReturnMonthlyerdetailsMrbean getMrBean() {
        return mrBean;
    }

    public void setMrBean(ReturnMonthlyerdetailsMrbean mrBean) {
        this.mrBean = mrBean;
    }

    @Override
    public String toString() {
        return "ReturnMonthlyerdetailsDatabean{" +
                "mrBean=" + mrBean +
                '}';
    }
}
