/*
 * Write-only holder of one param string; no getter.
 */
package com.fennotec.pontexlife.model.banner;

import java.io.Serializable;

public class Bannerdate implements Serializable {
    private String param;

    public void setParam(String param) {
        this.param = param;
    }
}
