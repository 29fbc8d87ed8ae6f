/*
 * Adds to ReturnMessageBean a data field holding a single ReturnComPlaintTedalisBean, where
 * ReturnCpListBean holds a list wrapper instead.
 */
package com.fennotec.pontexlife.model.complant;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;


public class ReturnCpTDataBean extends ReturnMessageBean {



    private ReturnComPlaintTedalisBean data;

    public ReturnComPlaintTedalisBean getData() {
        return data;
    }

    public void setData(ReturnComPlaintTedalisBean data) {
        this.data = data;
    }

    /**
     * Prints only data by delegating to ReturnComPlaintTedalisBean.toString, or data=null when
     * unset.
     */
    @Override
    public String toString() {
        return "ReturnCpTDataBean{" +
                "data=" + data +
                '}';
    }
}
