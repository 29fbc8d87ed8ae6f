/*
 * Adds to ReturnMessageBean a data field holding one ReturnComplaintListBean, which in turn holds
 * cpCount and a list of CplistBean entries.
 */
package com.fennotec.pontexlife.model.complant;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;


public class ReturnCpListBean extends ReturnMessageBean {



    private ReturnComplaintListBean data;

    public ReturnComplaintListBean getData() {
        return data;
    }

    public void setData(ReturnComplaintListBean data) {
        this.data = data;
    }

    /**
     * Prints only data, whose toString in turn prints cpList and cpCount, or data=null when unset.
     */
    @Override
    public String toString() {
        return "ReturnCpListBean{" +
                "data=" + data +
                '}';
    }
}
