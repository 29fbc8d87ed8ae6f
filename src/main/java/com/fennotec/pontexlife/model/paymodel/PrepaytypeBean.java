/*
 * Wraps a single prestore type string, which is null until set.
 */
package com.fennotec.pontexlife.model.paymodel;

public class PrepaytypeBean {
    private String preStoreType;

    public String getPreStoreType() {
        return preStoreType;
    }

    public void setPreStoreType(String preStoreType) {
        this.preStoreType = preStoreType;
    }
}
