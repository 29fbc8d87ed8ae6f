/*
 * A mutable bean with paired getters and setters and no logic. Every field starts null, and
 * nothing here checks which group of fields is filled, so readers must check for null themselves.
 */
package com.tuya.smart.activator.entrance.bean;

import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;

import java.util.List;

/** What a scanned device code stands for: a device (uuid, id, token, product) or a kind of device with its gateways. */
public class ScanActionDataBean {
    private String uuid;
    private String id;
    private String token;
    private String productId;
    /**
     * This is the kind of device the code names; wgList holds the gateways offered for it, also as
     * CategoryLevelThirdBean entries.
     */
    private CategoryLevelThirdBean productSchemeData;
    private List<CategoryLevelThirdBean> wgList;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public CategoryLevelThirdBean getProductSchemeData() {
        return productSchemeData;
    }

    public void setProductSchemeData(CategoryLevelThirdBean productSchemeData) {
        this.productSchemeData = productSchemeData;
    }

    public List<CategoryLevelThirdBean> getWgList() {
        return wgList;
    }

    public void setWgList(List<CategoryLevelThirdBean> wgList) {
        this.wgList = wgList;
    }
}
