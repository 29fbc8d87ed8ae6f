/*
 * Holds a phone number as text, written only through setPhone.
 */
package com.fennotec.pontexlife.model.login;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
