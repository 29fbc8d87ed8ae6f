/*
 * Posts an order number and payment method to one of five payment endpoints and parses the reply
 * into a route-specific bean. Each method builds a PlayInteragerbean, serializes it with Gson and
 * sends the ParamBean string form as the single "data" parameter. The two ZFB methods return
 * ReturnInterPaydata, the two WEIXIN methods return ReturnIntergalWeixing, and the ICBC method
 * returns ReturnIntergalICBC. Every method prints the stack trace and returns null when parsing
 * throws, and none logs the result.
 */
package com.fennotec.pontexlife.module.service.integral;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.playintergral.PlayInteragerbean;
import com.fennotec.pontexlife.model.playintergral.ReturnInterPaydata;
import com.fennotec.pontexlife.model.playintergral.ReturnIntergalICBC;
import com.fennotec.pontexlife.model.playintergral.ReturnIntergalWeixing;

import java.util.HashMap;

public class PlayIntergalPayService {

    /**
     * 积分支付宝
     * @param orderNbr 订单号
     * @param payMent 支付方式
     */
    public static ReturnInterPaydata getPlayIntergalZFB(String orderNbr,String payMent){

       ReturnInterPaydata returnInterPaydata;
        Gson gson = new Gson();
        PlayInteragerbean playInteragerbean = new PlayInteragerbean();
        playInteragerbean.setOrderNbr(orderNbr);
        playInteragerbean.setPayMent(payMent);

        String json = gson.toJson(playInteragerbean);
        ParamBean bean = new ParamBean();
        bean.setparam(json);
        // The JSON is not sent directly. It is set into a ParamBean whose toString becomes the
        // sole "data" value, so the ParamBean string form decides what every request here carries.
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",bean.toString());

        // Only parsing sits inside the try, so anything the request call throws reaches the
        // caller.
        String returnMessage =  NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/btPointsPay/aliPointsSign.shtml",object);

        try {
            // Gson returns null for a null or empty reply, so a null result can come without any
            // exception.
            returnInterPaydata = gson.fromJson(returnMessage,ReturnInterPaydata.class);
        }catch (Exception e){
            e.printStackTrace();
            returnInterPaydata = null;
        }
        return returnInterPaydata;
    }

    /**
     * Same body and reply type as getPlayIntergalZFB; only the endpoint differs, using the
     * activityPay path instead of btPointsPay.
     */
    public static ReturnInterPaydata getPlayHqjxZFB(String orderNbr,String payMent){

        ReturnInterPaydata returnInterPaydata;
        Gson gson = new Gson();
        PlayInteragerbean playInteragerbean = new PlayInteragerbean();
        playInteragerbean.setOrderNbr(orderNbr);
        playInteragerbean.setPayMent(payMent);

        String json = gson.toJson(playInteragerbean);
        ParamBean bean = new ParamBean();
        bean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",bean.toString());

        String returnMessage =  NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/activityPay/aliPartnerSign.shtml",object);

        try {
            returnInterPaydata = gson.fromJson(returnMessage,ReturnInterPaydata.class);
        }catch (Exception e){
            e.printStackTrace();
            returnInterPaydata = null;
        }
        return returnInterPaydata;
    }
    /**
     * 积分 微信支付
     */
    public static ReturnIntergalWeixing getPlayIntergalWEIXIN(String orderNbr, String payMent){

        ReturnIntergalWeixing returnInterPaydata;
        Gson gson = new Gson();

        PlayInteragerbean interagerbean = new PlayInteragerbean();
        interagerbean.setOrderNbr(orderNbr);
        interagerbean.setPayMent(payMent);

        String json = gson.toJson(interagerbean);
        ParamBean bean = new ParamBean();
        bean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",bean.toString());

        String returnMessage =  NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/btPointsPay/wxPointsSign.shtml",object);
        try {
            returnInterPaydata = gson.fromJson(returnMessage,ReturnIntergalWeixing.class);


        }catch (Exception e){
            e.printStackTrace();
            returnInterPaydata = null;
        }

        return returnInterPaydata;
    }
    /**
     * Identical to getPlayIntergalWEIXIN except for the endpoint, which is under activityPay.
     */
    public static ReturnIntergalWeixing getPlayHqjxWEIXIN(String orderNbr, String payMent){

        ReturnIntergalWeixing returnInterPaydata;
        Gson gson = new Gson();

        PlayInteragerbean interagerbean = new PlayInteragerbean();
        interagerbean.setOrderNbr(orderNbr);
        interagerbean.setPayMent(payMent);

        String json = gson.toJson(interagerbean);
        ParamBean bean = new ParamBean();
        bean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",bean.toString());

        String returnMessage =  NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/activityPay/wxPartnerSign.shtml",object);
        try {
            returnInterPaydata = gson.fromJson(returnMessage,ReturnIntergalWeixing.class);


        }catch (Exception e){
            e.printStackTrace();
            returnInterPaydata = null;
        }

        return returnInterPaydata;
    }

    /**
     * 积分 工行支付
     */
    public static ReturnIntergalICBC getPlayIntergalICBC(String orderNbr, String payMent){

        ReturnIntergalICBC returnIntergalICBC;

        Gson gson = new Gson();
        PlayInteragerbean interagerbean = new PlayInteragerbean();
        interagerbean.setOrderNbr(orderNbr);
        interagerbean.setPayMent(payMent);
        String json = gson.toJson(interagerbean);

        ParamBean bean = new ParamBean();
        bean.setparam(json);

        HashMap<Object,Object> object = new HashMap<>();
        object.put("data",bean.toString());

        String returnmessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/icbcPay/icbcPaySign.shtml",object);

        try {
            returnIntergalICBC = gson.fromJson(returnmessage,ReturnIntergalICBC.class);


        }catch (Exception e){
            e.printStackTrace();
            returnIntergalICBC = null;
        }
        return returnIntergalICBC;

    }
}
