/*
 * Response model whose body holds one opaque payInfo string and whose head holds an int code and a
 * message. Fields have getters only and are filled by reflection or deserialization.
 */
package com.fennotec.pontexlife.model.payment;

import java.io.Serializable;

public class ReturnPaymentAllinpay implements Serializable {
    private BodyBean body;
    private HeadBean head;

    public BodyBean getBody() {
        return body;
    }

    public HeadBean getHead() {
        return head;
    }

    public static class BodyBean implements Serializable {
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }

    public static class HeadBean implements Serializable {
        private int respCode;
        private String respMsg;

        public int getRespCode() {
            return respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }
    }
}
