/*
 * Extends ReturnMessageBean with a single read-only text value in data.
 */
package com.fennotec.pontexlife.model.load;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnFunAuBean extends ReturnMessageBean {
    private String data;

    public String getData() {
        return data;
    }
}
