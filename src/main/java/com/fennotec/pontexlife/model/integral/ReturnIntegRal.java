/*
 * Response type that adds one ReturndataBean data field to ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.integral;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnIntegRal extends ReturnMessageBean {
    private ReturndataBean data;

    public ReturndataBean getData() {
        return data;
    }

    public void setData(ReturndataBean data) {
        this.data = data;
    }

    /**
     * Prints only data and leaves out every field inherited from ReturnMessageBean.
     */
    @Override
    public String toString() {
        return "ReturnIntegRal{" +
                "data=" + data +
                '}';
    }
}
