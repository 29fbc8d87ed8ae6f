/*
 * Write-only service request with these fields, each set through its own setter: linkman and
 * mobilephone as contact, ordertype and serviceType, productId and prod_cust_cd, a remark, picids
 * and userid.
 */
package com.fennotec.pontexlife.model.order;

import java.io.Serializable;

public class CallserviceBean implements Serializable {
    private String linkman;
    private String mobilephone;
    private String ordertype;
    /**
     * A single String; if several ids go here, the caller must join them, since this class does no
     * splitting or joining.
     */
    private String picids;
    private String prod_cust_cd;
    private String productId;
    private String remark;
    private String serviceType;
    private String userid;

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setPicids(String picids) {
        this.picids = picids;
    }

    public void setProd_cust_cd(String prod_cust_cd) {
        this.prod_cust_cd = prod_cust_cd;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
