/*
 * Plain holder of order, payment, sharing, voting and activity values, with a nested result block
 * and a list of pay-type codes. It does not extend ReturnMessageBean and offers getters only.
 * Every field but actionId is private with no setter, so values can arrive only through reflection
 * or deserialization from outside the class. Any field missing from the source stays null, or 0
 * for actionId.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;
import java.util.List;

public class GetJsBean implements Serializable {
    private String actFeeType;
    /**
     * actionId is the one public field and an int, so other code may assign it directly. When it
     * is unset it reads 0 rather than null, so a missing value cannot be told apart from a real
     * zero.
     */
    public int actionId;
    private String activityResult;
    /**
     * Money values such as amount, orderMoney, payMoney and price are kept as strings. Any
     * arithmetic needs parsing first, and a null or non-numeric value would make a call such as
     * Double.parseDouble throw.
     */
    private String amount;
    private String billId;
    private String num;
    private String optionId;
    private String orderId;
    private String orderMoney;
    private String orderNbr;
    private String orderNo;
    private String orderNumber;
    private String orderTitle;
    private String payMoney;
    /**
     * Null rather than an empty list when the source had no pay types, so check it before
     * iterating.
     */
    private List<PayTypeBean> payType;
    private String phone;
    private String phoneType;
    private String price;
    /**
     * Nested result with its own code, message and data. It is null when absent, so
     * getResultData().getData() needs a null check at each level.
     */
    private ResultDataBean resultData;
    private String returnUrl;
    private String shareContent;
    private String shareType;
    private String targetUrl;
    private String voteId;

    public String getActFeeType() {
        return actFeeType;
    }

    public int getActionId() {
        return actionId;
    }

    public String getActivityResult() {
        return activityResult;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getNum() {
        return num;
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * Four distinct order-identifier fields exist: orderId, orderNbr, orderNo and orderNumber.
     * Each getter returns only its own field, with no fallback to the others.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNbr() {
        return orderNbr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public List<PayTypeBean> getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getPrice() {
        return price;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareType() {
        return shareType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getVoteId() {
        return voteId;
    }

    /**
     * retCode and retMsg are strings exactly as received, so comparing a code must use equals, not
     * ==.
     */
    public static class ResultDataBean implements Serializable {
        private DataBean data;
        private String retCode;
        private String retMsg;

        public DataBean getData() {
            return data;
        }

        public String getRetCode() {
            return retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }

        public static class DataBean implements Serializable {
            private String money;
            private String orderNbrX;

            public String getMoney() {
                return money;
            }

            public String getOrderNbrX() {
                return orderNbrX;
            }
        }
    }

    /**
     * Each pay-type entry holds just one payment-method code string.
     */
    public static class PayTypeBean implements Serializable {
        private String pmcode;

        public String getPmcode() {
            return pmcode;
        }
    }
}
