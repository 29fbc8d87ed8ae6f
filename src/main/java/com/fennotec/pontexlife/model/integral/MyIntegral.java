/*
 * Paging request for one phone: page number, page size and phone, all write-only text.
 */
package com.fennotec.pontexlife.model.integral;

import java.io.Serializable;

public class MyIntegral implements Serializable {
    /**
     * Both page values are Strings, so pageNum 1 and pageSize 20 go in as "1" and "20" without any
     * check.
     */
    private String pageNum;
    private String pageSize;
    private String phone;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
