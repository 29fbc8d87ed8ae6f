/*
 * Holds a phone string, settable but with no getter.
 */
package com.fennotec.pontexlife.model.sign;

import java.io.Serializable;

public class SignParamBean implements Serializable {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
