/*
 * Holds a citypinyin string, set through its setter and with no getter.
 */
package com.fennotec.pontexlife.model.weather;

import java.io.Serializable;

public class WeatherParam implements Serializable {
    private String citypinyin;

    public void setCitypinyin(String citypinyin) {
        this.citypinyin = citypinyin;
    }
}
