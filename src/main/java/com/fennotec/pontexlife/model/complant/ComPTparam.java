/*
 * Carries a single id as a String, which can be set but has no getter in this class.
 */
package com.fennotec.pontexlife.model.complant;

import java.io.Serializable;

public class ComPTparam implements Serializable {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
