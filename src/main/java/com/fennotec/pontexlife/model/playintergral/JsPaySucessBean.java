/*
 * Object of six strings (including order_id, secret and signature) written only through setters.
 * The class offers no getter, so nothing in it reads the values back by method, and any field left
 * unset stays null.
 */
package com.fennotec.pontexlife.model.playintergral;

import java.io.Serializable;

public class JsPaySucessBean implements Serializable {
    private String func;
    private String nostring;
    private String order_id;
    private String secret;
    private String state;

    public void setFunc(String func) {
        this.func = func;
    }

    public void setNostring(String nostring) {
        this.nostring = nostring;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String signature;

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
