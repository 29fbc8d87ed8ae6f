/*
 * A read-only holder for a search page: the total match count and this page's kinds of device,
 * with getters and no setters.
 */
package com.tuya.smart.activator.device.list.search.bean;

import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;

import java.util.List;

/** One page of a product search. */
public class PageDevicesBean {
    private int totalCount;
    private List<CategoryLevelThirdBean> datas;

    public int getTotalCount() {
        return totalCount;
    }

    public List<CategoryLevelThirdBean> getDatas() {
        return datas;
    }
}
