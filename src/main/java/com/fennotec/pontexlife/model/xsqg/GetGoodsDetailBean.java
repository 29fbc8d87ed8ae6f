/*
 * Response bean adding one XsqgDataBean payload to ReturnMessageBean's fields; serializing it
 * needs the payload type to be serializable too.
 */
package com.fennotec.pontexlife.model.xsqg;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.io.Serializable;

public class GetGoodsDetailBean extends ReturnMessageBean implements Serializable {

    private XsqgDataBean data;

    public XsqgDataBean getData() {
        return data;
    }

    public void setData(XsqgDataBean data) {
        this.data = data;
    }
}
