/*
 * Holds a list of community tag entries, reusing ReturnBaseTabBean.DataBean.TfFlockBean, so any
 * change to that nested class also changes what this holder carries.
 */
package com.fennotec.pontexlife.model.community;

import java.util.List;

/**
 * 社区标签内容实体类
 */
public class CommunityBean {

    private List<ReturnBaseTabBean.DataBean.TfFlockBean> mdata;

    public List<ReturnBaseTabBean.DataBean.TfFlockBean> getMdata() {
        return mdata;
    }

    public void setMdata(List<ReturnBaseTabBean.DataBean.TfFlockBean> mdata) {
        this.mdata = mdata;
    }
}
