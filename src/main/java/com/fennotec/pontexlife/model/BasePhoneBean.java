/*
 * Serializable pair of a name and a phone number with plain accessors, so it can be put into an
 * Intent or a Bundle.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;

public class BasePhoneBean implements Serializable {
    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
