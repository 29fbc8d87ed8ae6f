/*
 * Pairs a phone with a type value; both are set through setters and held as text.
 */
package com.fennotec.pontexlife.model.integral;

import java.io.Serializable;

public class PlayIntegralBean implements Serializable {
    private String phone;
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
