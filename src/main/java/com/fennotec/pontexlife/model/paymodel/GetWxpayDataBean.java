/*
 * Holds the same six strings as the data of ReturnIntergalWeixing (appid, noncestr, partnerid,
 * prepayid, sign and timestamp), but as a flat object with no head or wrapper.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.io.Serializable;

public class GetWxpayDataBean implements Serializable {
    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
