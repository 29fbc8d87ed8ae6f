/*
 * Holds a single param string, write-only: a setter and no getter.
 */
package com.fennotec.pontexlife.model.weather;

import java.io.Serializable;

public class WeatherPostBean implements Serializable {
    private String param;

    public void setParam(String param) {
        this.param = param;
    }
}
