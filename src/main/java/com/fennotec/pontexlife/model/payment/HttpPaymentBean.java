package com.fennotec.pontexlife.model.payment;

import java.io.Serializable;
import java.util.List;

/**
 * Builds a payment request from userId, topupType, payMoney, couponId, pointId with pointMoney,
 * and orderDetailList. That list holds items, each with itemId, name, phone, payMoney and
 * rechargeAmount. Amounts are text and are never summed or compared here: for items at "10" and
 * "20", the class does not derive "30" for the top-level payMoney, so the caller sets it.
 */
public class HttpPaymentBean implements Serializable {
    private String couponId;
    /**
     * The setter stores the caller's list itself, so later changes to that list show up here, and
     * the getter returns the same object.
     */
    private List<OrderDetailListBean> orderDetailList;
    /**
     * Independent of each item's payMoney; setting one never updates the other.
     */
    private String payMoney;
    private String pointId;
    private String pointMoney;
    private String topupType;
    private String userId;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointMoney(String pointMoney) {
        this.pointMoney = pointMoney;
    }

    public void setTopupType(String topupType) {
        this.topupType = topupType;
    }

    public String getTopupType() {
        return topupType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so items can be built with new HttpPaymentBean.OrderDetailListBean() without
     * an outer instance.
     */
    public static class OrderDetailListBean implements Serializable {
        private String itemId;
        private String name;
        private String payMoney;
        private String phone;
        /**
         * Kept apart from payMoney, so the amount charged and the amount recharged can hold
         * different values.
         */
        private String rechargeAmount;

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }
    }
}
