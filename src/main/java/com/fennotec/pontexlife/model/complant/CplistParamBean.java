/*
 * Holds two paging values, page number and page size, written only through setters.
 */
package com.fennotec.pontexlife.model.complant;

import java.io.Serializable;

public class CplistParamBean implements Serializable {
    /**
     * Kept as text, so page 2 is passed as "2"; nothing here parses it or checks its range.
     */
    private String pageNum;
    private String pageSize;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
