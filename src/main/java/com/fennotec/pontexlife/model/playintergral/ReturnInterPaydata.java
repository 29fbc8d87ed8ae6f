/*
 * Adds a data string and a sign string to the inherited ReturnMessageBean fields, both read
 * through getters only.
 */
package com.fennotec.pontexlife.model.playintergral;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnInterPaydata extends ReturnMessageBean {
    private String data;
    private String sign;

    public String getData() {
        return data;
    }

    public String getSign() {
        return sign;
    }
}
