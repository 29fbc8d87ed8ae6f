/*
 * Extends ReturnMessageBean with a single data string, exposed through a getter and never set
 * here.
 */
package com.fennotec.pontexlife.model.register;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class VillagelistdataBean extends ReturnMessageBean {
    private String data;

    public String getData() {
        return data;
    }
}
