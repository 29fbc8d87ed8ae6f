/*
 * ReturnMessageBean subclass adding data, type and url strings directly at the top level rather
 * than in a nested object; getters only.
 */
package com.fennotec.pontexlife.model;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

public class ReturnQD extends ReturnMessageBean {
    private String data;
    private String type;
    private String url;

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
