/*
 * A read-only holder of a result text and a list of FiremareModBean entries; no setter or
 * constructor fills them here.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;
import java.util.List;

public class MultFiremareVersionInfo implements Serializable {
    private List<FiremareModBean> info;
    private String result;

    public List<FiremareModBean> getInfo() {
        return info;
    }

    public String getResult() {
        return result;
    }
}
