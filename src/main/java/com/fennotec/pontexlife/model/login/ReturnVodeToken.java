/*
 * Extends ReturnMessageBean with one read-only text value in data.
 */
package com.fennotec.pontexlife.model.login;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnVodeToken extends ReturnMessageBean {
    private String data;

    public String getData() {
        return data;
    }
}
