/*
 * Reply whose data is a GetWxpayDataBean, wrapped with the message fields from ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.paymodel;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetWxpayBean extends ReturnMessageBean{

    private GetWxpayDataBean data;

    public GetWxpayDataBean getData() {
        return data;
    }

    public void setData(GetWxpayDataBean data) {
        this.data = data;
    }
}
