/*
 * Payment calls that post a caller-built JSONObject to the platform proxy and parse the reply into
 * a payment model: phone top-up bills and orders, a payment SMS, task bills and orders, and Xsqg
 * orders. Each method checks connectivity using the application context from AppMgr, passes the
 * JSONObject through JsonParamers.JsonParam, posts the resulting text via NDApi and parses it with
 * Gson. When offline, or when any step throws, the method returns a freshly constructed empty
 * model instead of null. Callers can then read fields without a null check, but must treat empty
 * fields as failure. A null or empty reply can still make Gson return null.
 */
package com.fennotec.pontexlife.module.service.payment;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.androidsdk.network.NetworkUtil;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.model.payment.ReturnInOrder;
import com.fennotec.pontexlife.model.playintergral.ReturnInterNewPaydata;
import com.fennotec.pontexlife.utils.JsonParamers;

import org.json.JSONObject;

/**
 * 支付服务
 */
public class NewPayMentService {

    /**
     * 手机充值缴费
     * @param jsonObject 手机缴费页面数据
     * @return ReturnInterNewPaydata
     */
    public static ReturnInterNewPaydata doAddPhoneBill(JSONObject jsonObject){
        ReturnInterNewPaydata returnNewBean;
        // Connectivity is checked first, so an offline call never builds parameters or touches the
        // network.
        if(NetworkUtil.isNetworkConnected(AppMgr.getContext())){
            try {
                // JsonParam is given the application context and the page data, and the text of
                // its result is the request body.
                String result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/payv2/doAddPhoneBillV2" , JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnNewBean = gson.fromJson(result, ReturnInterNewPaydata.class);
            } catch (Exception e) {
                // Any exception, whether from building the parameters, the post or the parsing,
                // lands here and is replaced by an empty ReturnInterNewPaydata.
                e.printStackTrace();
                returnNewBean = new ReturnInterNewPaydata();
            }
        }else {
            returnNewBean = new ReturnInterNewPaydata();
        }
        return returnNewBean;
    }

    /**
     * 手机充值缴费生成订单
     * @param jsonObject
     * @return ReturnInOrder
     */
    public static ReturnInOrder doAddPhoneInOrder(JSONObject jsonObject) {
        // Generates the order for a phone top-up. It uses the same flow as doAddPhoneBill, but the
        // reply is parsed into ReturnInOrder, and an empty ReturnInOrder stands for offline or
        // failure.
        ReturnInOrder returnNewBean;
        if(NetworkUtil.isNetworkConnected(AppMgr.getContext())){
            try {
                String result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/payv2/doAddPhoneInOrder" , JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnNewBean = gson.fromJson(result, ReturnInOrder.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnNewBean = new ReturnInOrder();
            }
        }else {
            returnNewBean = new ReturnInOrder();
        }
        return returnNewBean;
    }

    /**
     * 银联支付短信
     * @param jsonObject
     * @return ReturnInterNewPaydata
     */
    public static ReturnInterNewPaydata doAddUnionPaySms(JSONObject jsonObject) {
        // Requests the payment SMS. Its reply is parsed into the same ReturnInterNewPaydata model
        // as the bill calls, with an empty instance on offline or error.
        ReturnInterNewPaydata returnNewBean;
        if(NetworkUtil.isNetworkConnected(AppMgr.getContext())){
            try {
                String result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/intfadapt/doAddUnionPaySms" , JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnNewBean = gson.fromJson(result, ReturnInterNewPaydata.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnNewBean = new ReturnInterNewPaydata();
            }
        }else {
            returnNewBean = new ReturnInterNewPaydata();
        }
        return returnNewBean;
    }

    /**
     * 支付服务接口中的缴费生成账单
     * @param jsonObject 主体部分数据
     * @return ReturnInterNewPaydata
     */
    public static ReturnInterNewPaydata doAddTaskBill(JSONObject jsonObject) {
        // Creates the bill for a task payment from the caller's page data. The result is an empty
        // ReturnInterNewPaydata when offline or on any exception.
        ReturnInterNewPaydata returnNewBean;
        if(NetworkUtil.isNetworkConnected(AppMgr.getContext())){
            try {
                String result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/payv2/doAddTaskBill" , JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnNewBean = gson.fromJson(result, ReturnInterNewPaydata.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnNewBean = new ReturnInterNewPaydata();
            }
        }else {
            returnNewBean = new ReturnInterNewPaydata();
        }
        return returnNewBean;
    }

    /**
     * 支付服务接口中的缴费生成订单
     * @param jsonObject 主体部分数据
     * @return ReturnInOrder
     */
    public static ReturnInOrder doAddTaskBillInOrder(JSONObject jsonObject) {
        // Creates the order for a task payment, returning ReturnInOrder with the same empty-object
        // fallback as the other order calls.
        ReturnInOrder returnNewBean;
        if(NetworkUtil.isNetworkConnected(AppMgr.getContext())){
            try {
                String result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/payv2/doAddTaskBillInOrder" , JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnNewBean = gson.fromJson(result, ReturnInOrder.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnNewBean = new ReturnInOrder();
            }
        }else {
            returnNewBean = new ReturnInOrder();
        }
        return returnNewBean;
    }

    /**
     * Xsqg生成订单
     * @param jsonObject 缴费页面数据
     * @return ReturnInOrder
     */
    public static ReturnInOrder doAddXsqgInOrder(JSONObject jsonObject) {
        // Creates an Xsqg order from the payment page data. It returns the parsed ReturnInOrder,
        // or an empty one when offline or on error.
        ReturnInOrder returnNewBean;
        if(NetworkUtil.isNetworkConnected(AppMgr.getContext())){
            try {
                String result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/payv2/doAddXsqgInOrder" , JsonParamers.JsonParam(AppMgr.getContext(),jsonObject).toString());
                Gson gson = new Gson();
                returnNewBean = gson.fromJson(result, ReturnInOrder.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnNewBean = new ReturnInOrder();
            }
        }else {
            returnNewBean = new ReturnInOrder();
        }
        return returnNewBean;
    }
}
