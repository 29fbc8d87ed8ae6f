/*
 * Write-only paging request holder for page number, page size, partner id and type. All are
 * strings, so callers convert numeric page values before setting them.
 */
package com.fennotec.pontexlife.model.announcement;

import java.io.Serializable;

public class Annumpramebean implements Serializable {
    private String pageNum;
    private String pageSize;
    private String partnerId;
    private String type;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
