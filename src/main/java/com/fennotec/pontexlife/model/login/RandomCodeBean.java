/*
 * Write-only request holding phone and validateCode, together with channel, iiuv and initCity, all
 * as text.
 */
package com.fennotec.pontexlife.model.login;

import java.io.Serializable;

public class RandomCodeBean implements Serializable {
    private String channel;
    private String iiuv;
    private String initCity;
    private String phone;
    /**
     * Kept as text, so a code such as "0420" keeps its leading zero.
     */
    private String validateCode;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIiuv(String iiuv) {
        this.iiuv = iiuv;
    }

    public void setInitCity(String initCity) {
        this.initCity = initCity;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
