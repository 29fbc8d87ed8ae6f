/*
 * Write-only request holder wrapping one param string; no getter exists.
 */
package com.fennotec.pontexlife.model.announcement;

import java.io.Serializable;

public class AnnumDeDatabean implements Serializable {
    private String param;

    public void setParam(String param) {
        this.param = param;
    }
}
