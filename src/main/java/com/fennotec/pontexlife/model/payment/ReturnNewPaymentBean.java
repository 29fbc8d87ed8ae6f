/*
 * Response model whose head holds a message and whose body is a list of activity entries, each
 * with its id, name, description, time, item id, discount and rechangeAmount strings. There are no
 * setters or constructors, so the private fields are filled only by reflection or Java
 * deserialization, and callers read them through the getters.
 */
package com.fennotec.pontexlife.model.payment;

import java.io.Serializable;
import java.util.List;

public class ReturnNewPaymentBean implements Serializable {
    /**
     * A list, not a single object: each element is one entry, and the field stays null if it is
     * never filled.
     */
    private List<BodyBean> body;
    private HeadBean head;

    public List<BodyBean> getBody() {
        return body;
    }

    public HeadBean getHead() {
        return head;
    }

    public static class BodyBean implements Serializable {
        private String activityDesc;
        private String activityId;
        private String activityName;
        private String activityTime;
        private String discount;
        private String itemId;
        private String rechangeAmount;

        public String getActivityDesc() {
            return activityDesc;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getDiscount() {
            return discount;
        }

        public String getItemId() {
            return itemId;
        }

        public String getRechangeAmount() {
            return rechangeAmount;
        }
    }

    /**
     * Carries only a message; unlike the heads of the sibling responses, it has no numeric
     * response code to test.
     */
    public static class HeadBean implements Serializable {
        private String respMsg;

        public String getRespMsg() {
            return respMsg;
        }
    }
}
