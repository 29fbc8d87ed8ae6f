/*
 * Holds one data string, readable through a getter only.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.io.Serializable;

public class GetLastDateBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
