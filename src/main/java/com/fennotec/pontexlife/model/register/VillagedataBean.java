/*
 * Holds one partnerId string, write-only from outside: a setter and no getter.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;

public class VillagedataBean implements Serializable {
    private String partnerId;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
