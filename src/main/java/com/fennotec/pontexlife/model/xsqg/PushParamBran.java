/*
 * Holds an id string with a getter but no setter.
 */
package com.fennotec.pontexlife.model.xsqg;

import java.io.Serializable;

public class PushParamBran implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
