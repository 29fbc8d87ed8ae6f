/*
 * Holds one read-only picId as text.
 */
package com.fennotec.pontexlife.model.order;

import java.io.Serializable;

public class PicdataBean implements Serializable {
    private String picId;

    public String getPicId() {
        return picId;
    }
}
