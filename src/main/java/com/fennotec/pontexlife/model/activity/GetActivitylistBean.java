/*
 * Extends ReturnMessageBean with a single data field holding an ActivitydatalistBean, which is
 * stored and returned as-is.
 */
package com.fennotec.pontexlife.model.activity;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

/**
 * 活动列表返回数据
 */
public class GetActivitylistBean extends ReturnMessageBean{

    /**
     * 返回的data内层数据
     */
    private ActivitydatalistBean data;

    public ActivitydatalistBean getData() {
        return data;
    }

    public void setData(ActivitydatalistBean data) {
        this.data = data;
    }

    /**
     * Prints only data, through its own toString or as null, so nothing held by ReturnMessageBean
     * appears in this text.
     */
    @Override
    public String toString() {
        return "GetActivitylistBean{" +
                "data=" + data +
                '}';
    }
}
