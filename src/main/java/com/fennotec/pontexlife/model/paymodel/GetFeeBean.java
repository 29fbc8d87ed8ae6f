/*
 * Reply carrying a data string and a list of pay methods, each an id and a name, on top of the
 * shared message fields from ReturnMessageBean.
 */
package com.fennotec.pontexlife.model.paymodel;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

public class GetFeeBean extends ReturnMessageBean {
    private String data;
    private List<PaymethodBean> payMehod;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<PaymethodBean> getPayMehod() {
        return payMehod;
    }

    public void setPayMehod(List<PaymethodBean> payMehod) {
        this.payMehod = payMehod;
    }
}
