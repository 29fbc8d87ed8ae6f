/*
 * Adds a data object of six strings to the inherited ReturnMessageBean fields: appid, noncestr,
 * partnerid, prepayid, sign and timestamp. These match GetWxpayDataBean, and
 * ReturnPaymentInOrder's body minus outStr, but here they are wrapped in data instead of a
 * head-and-body pair.
 */
package com.fennotec.pontexlife.model.playintergral;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;

public class ReturnIntergalWeixing extends ReturnMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
}
