/*
 * Response bean adding an XsqgOrderBean payload to ReturnMessageBean's fields; data is null until
 * setData is called.
 */
package com.fennotec.pontexlife.model.xsqg;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetXsqgOrderBean extends ReturnMessageBean {
    private XsqgOrderBean data;


    public XsqgOrderBean getData() {
        return data;
    }

    public void setData(XsqgOrderBean data) {
        this.data = data;
    }
}
