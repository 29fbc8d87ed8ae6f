/*
 * Response wrapper for the announcement request: it extends ReturnMessageBean and holds one
 * ReturnbulletinListbean, whose list carries the announcement entries.
 */
package com.fennotec.pontexlife.model.announcement;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnAnnumbean extends ReturnMessageBean {

    //数据实体类
    private ReturnbulletinListbean data;

    public ReturnbulletinListbean getData() {
        return data;
    }

    public void setData(ReturnbulletinListbean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReturnAnnumbean{" +
                ", data=" + data +
                '}';
    }

    /**
     * Adds no logic of its own; cloning behaviour is whatever the superclass clone provides.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
