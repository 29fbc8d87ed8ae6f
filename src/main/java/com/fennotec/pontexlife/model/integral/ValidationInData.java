/*
 * Response type that adds one RetnrnValidationInBean data field to ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.integral;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ValidationInData extends ReturnMessageBean {
    private RetnrnValidationInBean data;

    public RetnrnValidationInBean getData() {
        return data;
    }

    public void setData(RetnrnValidationInBean data) {
        this.data = data;
    }
}
