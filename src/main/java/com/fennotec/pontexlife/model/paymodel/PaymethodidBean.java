/*
 * Wraps a single pay method id string, which is null until set.
 */
package com.fennotec.pontexlife.model.paymodel;

public class PaymethodidBean {
    private String paymethodid;

    public String getPaymethodid() {
        return paymethodid;
    }

    public void setPaymethodid(String paymethodid) {
        this.paymethodid = paymethodid;
    }
}
