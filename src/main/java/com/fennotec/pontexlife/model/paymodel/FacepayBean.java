/*
 * Carries a web order and a pay method id together; both strings start null and are set through
 * the accessors.
 */
package com.fennotec.pontexlife.model.paymodel;

public class FacepayBean {

    private String weborder;
    private String paymethodid;

    public String getWeborder() {
        return weborder;
    }

    public void setWeborder(String weborder) {
        this.weborder = weborder;
    }

    public String getPaymethodid() {
        return paymethodid;
    }

    public void setPaymethodid(String paymethodid) {
        this.paymethodid = paymethodid;
    }
}
