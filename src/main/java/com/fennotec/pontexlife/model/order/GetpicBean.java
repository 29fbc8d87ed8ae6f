/*
 * Pairs the ReturnMessageBean fields with one PicdataBean payload, exposed through a plain getter
 * and setter.
 */
package com.fennotec.pontexlife.model.order;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetpicBean extends ReturnMessageBean {

    private PicdataBean data;



    public PicdataBean getData() {
        return data;
    }

    public void setData(PicdataBean data) {
        this.data = data;
    }
}
