/*
 * Write-only paging request holder with page number, page size and type strings. Like the other
 * param holders, it has no getters.
 */
package com.fennotec.pontexlife.model.banner;

import java.io.Serializable;

public class Bannerparam implements Serializable {
    private String pageNum;
    private String pageSize;
    private String type;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
