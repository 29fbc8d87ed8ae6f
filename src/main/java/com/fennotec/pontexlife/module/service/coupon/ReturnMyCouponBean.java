/*
 * Gson target for the user's coupon list. The status fields come from ReturnMessageBean, and
 * data.listCoupon holds one ListCouponBean per coupon. Amounts and dates stay as the strings the
 * server sends.
 */
package com.fennotec.pontexlife.module.service.coupon;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import java.io.Serializable;
import java.util.List;

public class ReturnMyCouponBean extends ReturnMessageBean {
    /**
     * Stays null when the reply has no "data" member, because Gson sets only the fields present in
     * the JSON.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, like its items, so the parsed list can be put into an Intent or Bundle.
     */
    public static class DataBean implements Serializable {
        private List<ListCouponBean> listCoupon;

        public List<ListCouponBean> getListCoupon() {
            return listCoupon;
        }

        public static class ListCouponBean implements Serializable {
            private String couponMoney;
            private String endDate;
            private String id;
            /**
             * The only field here with a setter, so list code can mark an item after parsing. Gson
             * leaves it false unless the JSON names it.
             */
            private boolean itemOnclick;
            private String meetMoney;
            private String startDate;
            private String status;
            private String tempType;

            public String getCouponMoney() {
                return couponMoney;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getId() {
                return id;
            }

            public boolean getItemOnclick() {
                return itemOnclick;
            }

            public void setItemOnclick(boolean itemOnclick) {
                this.itemOnclick = itemOnclick;
            }

            public String getMeetMoney() {
                return meetMoney;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getStatus() {
                return status;
            }

            public String getTempType() {
                return tempType;
            }
        }
    }
}
