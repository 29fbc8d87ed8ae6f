/*
 * Carries one userid as text, set through setUserid, with no getter.
 */
package com.fennotec.pontexlife.model.order;

import java.io.Serializable;

public class MyorderdataBean implements Serializable {
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
