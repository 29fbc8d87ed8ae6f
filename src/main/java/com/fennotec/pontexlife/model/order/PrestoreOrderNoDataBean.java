/*
 * Response holding a PrestoreOrderNoBean as data and a list of PaymethodBean entries as payMethod,
 * alongside the ReturnMessageBean fields.
 */
package com.fennotec.pontexlife.model.order;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.paymodel.PaymethodBean;

import java.util.List;

public class PrestoreOrderNoDataBean extends ReturnMessageBean {

    /**
     * No setter is declared for data, so outside code can read it through getData() but cannot
     * assign it through an accessor.
     */
    private PrestoreOrderNoBean data;
    private List<PaymethodBean> payMethod;

    public PrestoreOrderNoBean getData() {
        return data;
    }

    public List<PaymethodBean> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<PaymethodBean> payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return "PrestoreOrderNoDataBean{" +
                "data=" + data +
                '}';
    }
}
