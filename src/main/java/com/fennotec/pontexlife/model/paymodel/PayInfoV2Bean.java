/*
 * Models a payment info reply on the head-and-success wrapper. The body holds a string app id, a
 * string outStr, and a set of Object-typed payment parameters such as the prepay id, nonce,
 * timestamp and signature.
 */
package com.fennotec.pontexlife.model.paymodel;

public class PayInfoV2Bean extends ReturnNewBaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Starts as an empty string, so getOutStr returns non-null until setOutStr is passed null.
         */
        private String outStr = "";
        /**
         * Apart from outStr, appid is the only String-typed value in the body; the rest are
         * Object.
         */
        private String appid;
        /**
         * Object fields keep whatever value was stored, whether a string, a number or another
         * type, so callers convert them with toString or a cast, and any of them may be null.
         */
        private Object partnerid;
        private Object tradeType;
        private Object prepayid;
        private Object noncestr;
        /**
         * Because it is an Object, this timestamp is not tied to seconds, milliseconds or text
         * here; its form is whatever was stored.
         */
        private Object timestamp;
        private Object sign;
        private Object jspAppid;
        private Object jspSign;
        private Object weborder;
        private Object mwebUrl;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public Object getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(Object partnerid) {
            this.partnerid = partnerid;
        }

        public Object getTradeType() {
            return tradeType;
        }

        public void setTradeType(Object tradeType) {
            this.tradeType = tradeType;
        }

        public Object getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(Object prepayid) {
            this.prepayid = prepayid;
        }

        public Object getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(Object noncestr) {
            this.noncestr = noncestr;
        }

        public Object getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Object timestamp) {
            this.timestamp = timestamp;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public Object getJspAppid() {
            return jspAppid;
        }

        public void setJspAppid(Object jspAppid) {
            this.jspAppid = jspAppid;
        }

        public Object getJspSign() {
            return jspSign;
        }

        public void setJspSign(Object jspSign) {
            this.jspSign = jspSign;
        }

        public String getOutStr() {
            return outStr;
        }

        /**
         * Accepts null, which replaces the empty default.
         */
        public void setOutStr(String outStr) {
            this.outStr = outStr;
        }

        public Object getWeborder() {
            return weborder;
        }

        public void setWeborder(Object weborder) {
            this.weborder = weborder;
        }

        public Object getMwebUrl() {
            return mwebUrl;
        }

        public void setMwebUrl(Object mwebUrl) {
            this.mwebUrl = mwebUrl;
        }
    }
}
