/*
 * Response model for sign-in information whose head carries an int code and a message. The body
 * holds a points string, a sign-in count, a list of per-day entries and a list of rules that each
 * give a point string. Each per-day entry has day, showDay, status, status name and week strings
 * plus a choose flag. Every field is read-only except choose.
 */
package com.fennotec.pontexlife.model.payment;

import java.io.Serializable;
import java.util.List;

public class ReturnUserSignInfo implements Serializable {
    private BodyBean body;
    private HeadBean head;

    public BodyBean getBody() {
        return body;
    }

    public HeadBean getHead() {
        return head;
    }

    public static class BodyBean implements Serializable {
        private String points;
        private String signInNum;
        private List<SignInfoListBean> signInfoList;
        private List<SignRuleListBean> signRuleList;

        public String getPoints() {
            return points;
        }

        public String getSignInNum() {
            return signInNum;
        }

        public List<SignInfoListBean> getSignInfoList() {
            return signInfoList;
        }

        public List<SignRuleListBean> getSignRuleList() {
            return signRuleList;
        }

        public static class SignInfoListBean implements Serializable {
            /**
             * The only field in this response with a setter, so it is the one value that can
             * change after the object is filled; as a primitive boolean it starts false when not
             * supplied.
             */
            private boolean choose;
            private String day;
            private String showDay;
            private String signStatus;
            private String signStatusName;
            private String week;

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public boolean isChoose() {
                return choose;
            }

            public String getDay() {
                return day;
            }

            public String getShowDay() {
                return showDay;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public String getSignStatusName() {
                return signStatusName;
            }

            public String getWeek() {
                return week;
            }
        }

        public static class SignRuleListBean implements Serializable {
            private String point;

            public String getPoint() {
                return point;
            }
        }
    }

    public static class HeadBean implements Serializable {
        /**
         * Stays 0 when the source omits it, since it is a primitive int.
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
}
