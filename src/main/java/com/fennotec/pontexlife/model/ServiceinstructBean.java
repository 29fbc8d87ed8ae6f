/*
 * Write-only request holder with two separate strings, type and types; each setter touches only
 * its own field.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;

public class ServiceinstructBean implements Serializable {
    private String type;
    private String types;

    public void setType(String type) {
        this.type = type;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
