/*
 * Pairs a count, held as a String, with a list of CplistBean entries. ReturnCpListBean carries an
 * instance of it as its data.
 */
package com.fennotec.pontexlife.model.complant;

import java.util.List;


public class ReturnComplaintListBean {



    /**
     * cpCount is set separately from cpList, so nothing here keeps it equal to the list's size.
     */
    private String cpCount;
    private List<CplistBean> cpList;

    public List<CplistBean> getCpList() {
        return cpList;
    }

    public void setCpList(List<CplistBean> cpList) {
        this.cpList = cpList;
    }

    public String getCpCount() {
        return cpCount;
    }

    public void setCpCount(String cpCount) {
        this.cpCount = cpCount;
    }

    @Override
    public String toString() {
        return "ReturnComplaintListBean{" +
                "cpList=" + cpList +
                ", cpCount='" + cpCount + '\'' +
                '}';
    }
}
