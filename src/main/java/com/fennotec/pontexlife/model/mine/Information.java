/*
 * Holds one read-only points value as text.
 */
package com.fennotec.pontexlife.model.mine;

import java.io.Serializable;

public class Information implements Serializable {
    private String points;

    public String getPoints() {
        return points;
    }
}
