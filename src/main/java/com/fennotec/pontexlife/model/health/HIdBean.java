/*
 * Carries a single id as text, written through setId, with no getter.
 */
package com.fennotec.pontexlife.model.health;

import java.io.Serializable;

public class HIdBean implements Serializable {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
