/*
 * One pay method, pairing an id with a name; GetFeeBean carries a list of these.
 */
package com.fennotec.pontexlife.model.paymodel;

public class PaymethodBean {
    private String paymethodId;
    private String pmName;

    public String getPaymethodId() {
        return paymethodId;
    }

    public void setPaymethodId(String paymethodId) {
        this.paymethodId = paymethodId;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }
}
