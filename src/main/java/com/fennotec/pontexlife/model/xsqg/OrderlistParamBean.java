package com.fennotec.pontexlife.model.xsqg;

import java.io.Serializable;

/**
 * Collects the filters for an order-list request: status, page number, page size and user id, all
 * set as strings with no getters.
 */
public class OrderlistParamBean implements Serializable {
    private String orderStatus;
    /**
     * Paging values are strings, e.g. setPageNum(String.valueOf(2)).
     */
    private String pageNum;
    private String pageSize;
    private String userId;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
