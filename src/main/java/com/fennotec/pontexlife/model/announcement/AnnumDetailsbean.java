/*
 * Write-only request holder for an id and a type, each set by its own setter with no getter.
 */
package com.fennotec.pontexlife.model.announcement;

import java.io.Serializable;

public class AnnumDetailsbean implements Serializable {
    private String id;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
