/*
 * Serializable holder of a single partner id, written only through setPartnerId.
 */
package com.fennotec.pontexlife.model.banner;

import java.io.Serializable;

public class Partnerparam implements Serializable {
    private String partnerId;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
