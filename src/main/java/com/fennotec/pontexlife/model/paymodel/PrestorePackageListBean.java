/*
 * Reply holding a list of PrestorePackageBean entries along with the ReturnMessageBean fields;
 * toString prints the list through its elements' own toString.
 */
package com.fennotec.pontexlife.model.paymodel;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.List;

public class PrestorePackageListBean extends ReturnMessageBean {
    private List<PrestorePackageBean> data;

    public List<PrestorePackageBean> getData() {
        return data;
    }

    public void setData(List<PrestorePackageBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PrestorePackageListBean{" +
                "data=" + data +
                '}';
    }
}
