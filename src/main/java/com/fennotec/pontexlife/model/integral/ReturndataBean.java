/*
 * Pairs a points total with prList, a list of ReturnListBean lines; both are read-only.
 */
package com.fennotec.pontexlife.model.integral;

import java.io.Serializable;
import java.util.List;

public class ReturndataBean implements Serializable {
    private String points;
    /**
     * The getter returns this list object itself, so a caller's edits to it change this bean.
     */
    private List<ReturnListBean> prList;

    public String getPoints() {
        return points;
    }

    public List<ReturnListBean> getPrList() {
        return prList;
    }
}
