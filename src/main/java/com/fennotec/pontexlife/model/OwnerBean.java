/*
 * Holds one status string, readable but never set by this class.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;

public class OwnerBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
