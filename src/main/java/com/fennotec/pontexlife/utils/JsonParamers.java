/*
 * Wraps a request payload in an envelope with a "body" and a "head" of session and routing fields.
 * Both methods build the same head. The session id comes from NDSharedPref. The user id comes from
 * NDSharedPref, or from the lowercased DeviceUtils id when the stored one is empty. The channel
 * and source values are fixed. The transaction id is the stored one or a fresh random UUID. The
 * methods differ only in whether the body is an object or an array, and each call reads the
 * preferences again.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParamers {
    public static JSONObject JsonParam(Context mcontext,JSONObject body) {
        String cloudSessionId = NDSharedPref.getCloudSessionid();
        String cloudUserId = "";
        // With no stored user id, the device id stands in, so the head always carries some user
        // id.
        if(NDSharedPref.getCloudUserid().isEmpty()){
            cloudUserId =  DeviceUtils.getUniqueId(mcontext,false).toLowerCase();
        }else {
            cloudUserId = NDSharedPref.getCloudUserid();
        }
        String channelCode = "2";
        String sourceApp = "gateway-plat";
        String transactionId = "";
        // The generated UUID is not written back, so while nothing is stored each call gets a
        // different transaction id.
        if(NDSharedPref.getTransactionId().isEmpty()){
            transactionId = UUID.randomUUID().toString();
        }else {
            transactionId = NDSharedPref.getTransactionId();
        }
        String userAgent = "string";//用户代理 操作系统类型
        String debug = "debug";

            JSONObject head = null;
            JSONObject mJson = new JSONObject();
            // On JSONException the stack trace is printed and the partly filled envelope is
            // returned rather than null.
            try {
                head =new JSONObject();
                head.put("channelCode", channelCode);
                head.put("cloudSessionId", cloudSessionId);
                head.put("cloudUserId", cloudUserId);
                head.put("debug", debug);
                head.put("sourceApp", sourceApp);
                head.put("transactionId", transactionId);
                head.put("userAgent", userAgent);
                mJson.put("body", body);
                mJson.put("head",head);
                // The whole envelope, session id included, goes to the error log whenever
                // LogUtils.isDebug is true.
                LogUtils.e("mJson=",mJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return mJson;
    }

    /**
     * Builds the same head as JsonParam, but the body is a JSONArray.
     */
    public static JSONObject JsonParamEx(Context mcontext,JSONArray body) {
        String cloudSessionId = NDSharedPref.getCloudSessionid();
        String cloudUserId = "";
        if(NDSharedPref.getCloudUserid().isEmpty()){
            cloudUserId =  DeviceUtils.getUniqueId(mcontext,false).toLowerCase();
        }else {
            cloudUserId = NDSharedPref.getCloudUserid();
        }
        String channelCode = "2";
        String sourceApp = "gateway-plat";
        String transactionId = "";
        if(NDSharedPref.getTransactionId().isEmpty()){
            transactionId = UUID.randomUUID().toString();
        }else {
            transactionId = NDSharedPref.getTransactionId();
        }
        String userAgent = "string";//用户代理 操作系统类型
        String debug = "debug";

        JSONObject head = null;
        JSONObject mJson = new JSONObject();
        try {
            head =new JSONObject();
            head.put("channelCode", channelCode);
            head.put("cloudSessionId", cloudSessionId);
            head.put("cloudUserId", cloudUserId);
            head.put("debug", debug);
            head.put("sourceApp", sourceApp);
            head.put("transactionId", transactionId);
            head.put("userAgent", userAgent);
            mJson.put("body", body);
            mJson.put("head",head);
            LogUtils.e("mJson=",mJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJson;
    }
}
