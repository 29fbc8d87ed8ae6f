/*
 * Extends ReturnMessageBean with one info string, readable through getInfo and not set here.
 */
package com.fennotec.pontexlife.model.setting;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnVersionInfo extends ReturnMessageBean {
    private String info;

    public String getInfo() {
        return info;
    }
}
