/*
 * Response model with a head of int code and message and a body of seven strings: appid, noncestr,
 * outStr, partnerid, prepayid, sign and timestamp. The layout matches ReturnPaymentInOrder field
 * for field, but the two classes share no type, so a value of one cannot be passed where the other
 * is expected.
 */
package com.fennotec.pontexlife.model.playintergral;

import java.io.Serializable;

public class ReturnInterNewPaydata implements Serializable {
    private BodyBean body;
    private HeadBean head;

    public BodyBean getBody() {
        return body;
    }

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean implements Serializable {
        /**
         * Reads 0 when not supplied, being a primitive int.
         */
        private int respCode;
        private String respMsg;

        public int getRespCode() {
            return respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }
    }

    public static class BodyBean implements Serializable {
        private String appid;
        private String noncestr;
        private String outStr;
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

        public String getOutStr() {
            return outStr;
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
