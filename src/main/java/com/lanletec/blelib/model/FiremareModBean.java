/*
 * Read-only holder of a firmware download URL and its order number; it has no setters.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class FiremareModBean implements Serializable {
    private String downURL;
    private int orderNO;

    public String getDownURL() {
        return downURL;
    }

    public int getOrderNO() {
        return orderNO;
    }
}
