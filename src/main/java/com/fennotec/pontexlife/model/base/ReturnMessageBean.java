/*
 * Base reply holding retCode and retMsg, inherited by the Return classes here; both have only
 * getters.
 */
package com.fennotec.pontexlife.model.base;

import java.io.Serializable;

public class ReturnMessageBean implements Serializable {
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
