/*
 * Wraps the top-up and activity-payment server calls as static methods, each running the same
 * pipeline: fill a request bean or map, serialize it with Gson, wrap that JSON in a ParamBean,
 * post its string form under the single form key "data" through NDApi, and parse the returned text
 * with Gson into a response bean. No state is shared between calls, and each call builds its own
 * Gson. Any parse exception is printed and turns into a null return, so callers must null-check
 * every result.
 */
package com.fennotec.pontexlife.module.service.payment;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.GetJsBean;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.payment.BaseFfmenberBean;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.model.payment.RetunMoboleBean;
import com.fennotec.pontexlife.model.payment.ReturnPaymentBean;
import com.fennotec.pontexlife.model.payment.ReturnTotppOderBean;
import com.fennotec.pontexlife.model.paymodel.GetWxpayBean;
import com.fennotec.pontexlife.model.playintergral.PlayInteragerbean;
import com.fennotec.pontexlife.model.playintergral.ReturnInterPaydata;

import java.util.HashMap;
import java.util.Map;

public class PayMentService {
    /**
     * 功能描述：   根据手机号码追踪手机信息
     */

    public static RetunMoboleBean MobileNoTrack(String topupNumber) {
        // The same Gson instance serializes the request and parses the reply, so both sides use
        // its default field naming.
        Gson gson = new Gson();
        BaseFfmenberBean bean = new BaseFfmenberBean();
        // Only the phone field is set; Gson skips null fields by default, so any bean fields still
        // null are left out of the JSON.
        bean.setPhone(topupNumber);
        String data = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        // The server receives one form field, "data", holding the ParamBean's string form rather
        // than the raw JSON; every method in this file uses this same key.
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://service.example:81/wap_web/topup/getMobileInfo.shtml", map);
        // Stays null when parsing throws, and that null is what the caller receives.
        RetunMoboleBean myWallet = null;
        try {
            myWallet = gson.fromJson(result, RetunMoboleBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myWallet;
    }


    /**
     * 功能描述：   查询可用的充值类型
     */

    public static ReturnPaymentBean SeletPayMent(String Province, String topupType) {
        Gson gson = new Gson();
        BaseFfmenberBean bean = new BaseFfmenberBean();
        // The province argument is sent in the phone field of the request bean, and topupType in
        // the type field.
        bean.setPhone(Province);
        bean.setType(topupType);
        String data = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://service.example:81/wap_web/topup/getTopupItemAll.shtml", map);
        ReturnPaymentBean myWallet = null;
        try {
            myWallet = gson.fromJson(result, ReturnPaymentBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myWallet;
    }

    /**
     * 功能描述：   充值订单的增加
     */

    public static ReturnTotppOderBean InsertTopupOrder(HttpPaymentBean httpPaymentBean, String coupon
    ) {
        Gson gson = new Gson();
        // The coupon id is set on the caller's own bean before serializing, so the caller's object
        // keeps that value after the call returns.
        httpPaymentBean.setCouponId(coupon);
        String data = gson.toJson(httpPaymentBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://service.example:81/wap_web/topup/insertTopupOrder.shtml", map);
        ReturnTotppOderBean myWallet = null;
        try {
            myWallet = gson.fromJson(result, ReturnTotppOderBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myWallet;
    }

    /**
     * 功能描述：  查询活动的订单及金额
     */

    public static GetJsBean.ResultDataBean activityNbr(String orderNbr) {
        Map<String, String> jspamet = new HashMap<>();
        // The argument, though named orderNbr, is sent under the key "actId".
        jspamet.put("actId", orderNbr);
        Gson gson = new Gson();
        ParamBean parambean = new ParamBean();
        parambean.setparam(gson.toJson(jspamet));
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", parambean.toString());
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://service.example:81/wap_web/activity/getActivityOrderAndMoney.shtml", map);
        GetJsBean.ResultDataBean resultDataBean = null;
        try {
            // Parses straight into the nested ResultDataBean type, so only top-level reply keys
            // that match that class's fields get filled.
            resultDataBean = gson.fromJson(result, GetJsBean.ResultDataBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDataBean;

    }
    /**
     * 功能描述：  支付宝充值
     */

    public static ReturnInterPaydata PlayInsertTopupZFB(String orderNbr, String payMent
    ) {
        Gson gson = new Gson();
        PlayInteragerbean interagerbean=new PlayInteragerbean();
        // The pay request carries just the order number and payment value; PlayInsertTopupWEIXIN
        // sends the same payload and differs only in endpoint and response type.
        interagerbean.setOrderNbr(orderNbr);
        interagerbean.setPayMent(payMent);
        String data = gson.toJson(interagerbean);
        ParamBean paramBean = new ParamBean();
         paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://service.example:81/wap_web/activityPay/aliBmSign.shtml", map);
        ReturnInterPaydata myWallet = null;
        try {
            myWallet = gson.fromJson(result, ReturnInterPaydata.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myWallet;
    }

    /**
     * 功能描述：  微信充值
     */

    public static GetWxpayBean PlayInsertTopupWEIXIN(String orderNbr, String payMent
    ) {
        Gson gson = new Gson();
        PlayInteragerbean interagerbean=new PlayInteragerbean();
        interagerbean.setOrderNbr(orderNbr);
        interagerbean.setPayMent(payMent);
        String data = gson.toJson(interagerbean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://service.example:81/wap_web/activityPay/wxBmSign.shtml", map);
        GetWxpayBean myWallet = null;
        try {
            // Parsed into GetWxpayBean, unlike PlayInsertTopupZFB, which yields ReturnInterPaydata
            // from an identical request.
            myWallet = gson.fromJson(result, GetWxpayBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myWallet;
    }

}
