/*
 * Request holder with write-only setters for a comm id and a type; nothing here reads the fields
 * back.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;

public class BasecommId implements Serializable {
    private String commId;
    private String type;

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
