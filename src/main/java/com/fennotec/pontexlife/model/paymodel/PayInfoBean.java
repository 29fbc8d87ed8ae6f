/*
 * Holds three strings (a data value, a return message and a signature), each read through a getter
 * only.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.io.Serializable;

public class PayInfoBean implements Serializable {
    private String data;
    private String retMsg;
    private String sign;

    public String getData() {
        return data;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSign() {
        return sign;
    }
}
