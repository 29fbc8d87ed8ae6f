/*
 * Response type that adds one TouristidBean data field to ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.login;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetTouristidBean extends ReturnMessageBean {
    private TouristidBean data;

    public TouristidBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; the field stays null until it is set.
     */
    public void setData(TouristidBean data) {
        this.data = data;
    }


}
