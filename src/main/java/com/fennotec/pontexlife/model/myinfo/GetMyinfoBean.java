/*
 * Adds a MyinfodataBean payload named data to what ReturnMessageBean holds; getData() returns null
 * until setData is called.
 */
package com.fennotec.pontexlife.model.myinfo;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class GetMyinfoBean extends ReturnMessageBean {
    private MyinfodataBean data;

    public MyinfodataBean getData() {
        return data;
    }

    public void setData(MyinfodataBean data) {
        this.data = data;
    }
}
