/*
 * Response holder split into a head with an int response code and message, and a body list of
 * house entries. It does not extend ReturnMessageBean, so its status lives in the head rather than
 * in a shared base.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;
import java.util.List;

public class QueryAllHouseList implements Serializable {
    private List<BodyBean> body;
    private HeadBean head;

    public List<BodyBean> getBody() {
        return body;
    }

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean implements Serializable {
        /**
         * An int, so a missing code reads 0 and cannot be told apart from a real 0.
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
        private String houseId;
        private String houseNbr;
        private String myHouseId;
        private String sourceType;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseNbr() {
            return houseNbr;
        }

        public String getMyHouseId() {
            return myHouseId;
        }

        public String getSourceType() {
            return sourceType;
        }
    }
}
