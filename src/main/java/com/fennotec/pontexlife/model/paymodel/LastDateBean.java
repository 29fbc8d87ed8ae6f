/*
 * Holds one lastTime string, readable through a getter only.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.io.Serializable;

public class LastDateBean implements Serializable {
    private String lastTime;

    public String getLastTime() {
        return lastTime;
    }
}
