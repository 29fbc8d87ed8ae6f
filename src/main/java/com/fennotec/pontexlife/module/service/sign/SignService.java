/*
 * Groups the sign-in server calls: reading sign-in points records, signing in, share-for-points
 * and back-dated sign-in. Each static method serializes its parameters with Gson, wraps the JSON
 * in a ParamBean, posts its string form under form key "data" through NDApi, and parses the reply
 * into a response bean. The first three methods take a phone number and share SignParamBean;
 * retroactive instead builds a map from the saved phone number. A failed parse is printed and
 * yields null.
 */
package com.fennotec.pontexlife.module.service.sign;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.model.sign.ReturnSign;
import com.fennotec.pontexlife.model.sign.SignParamBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * * 功能描述：签到
 */

public class SignService {
    /**
     * 功能描述：  查询签到积分记录
     */
    public static ReturnSign getSign(String phone) {
        Gson gson = new Gson();
        SignParamBean bean = new SignParamBean();
        bean.setPhone(phone);
        String data = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://service.example:81/wap_web/ownerLogin/selectPointsRecordBySignInList.shtml", map);
        ReturnSign returnITbean = null;
        try {
            returnITbean = gson.fromJson(result, ReturnSign.class);
            // If the parse yields null, toString throws inside the try, is caught and printed, and
            // the method still returns null.
            LogUtils.i("我的签到", returnITbean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnITbean;
    }

    /**
     * 功能描述：   业主签到接口
     */
    public static ReturnOwnerSign getOwnerSign(String phone) {
        Gson gson = new Gson();
        SignParamBean bean = new SignParamBean();
        bean.setPhone(phone);
        String data = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        // Same request shape as getSign; only the endpoint and the response class differ.
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://service.example:81/wap_web/ownerLogin/toSignIn.shtml", map);
        ReturnOwnerSign returnITbean = null;
        try {
            returnITbean = gson.fromJson(result, ReturnOwnerSign.class);
            LogUtils.i("业主签到", returnITbean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnITbean;
    }
    /**
     * 功能描述：   分享得积分
     */
    public static ReturnOwnerSign getOwnerSigns(String phone) {
        Gson gson = new Gson();
        SignParamBean bean = new SignParamBean();
        bean.setPhone(phone);
        String data = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        // Posts to the share endpoint but reuses ReturnOwnerSign and the same log tag as
        // getOwnerSign, so log lines from both calls look alike.
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://service.example:81/wap_web/ownerLogin/actShare.shtml", map);
        ReturnOwnerSign returnITbean = null;
        try {
            returnITbean = gson.fromJson(result, ReturnOwnerSign.class);
            LogUtils.i("业主签到", returnITbean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnITbean;
    }

    /**
     * 功能描述：  补签
     */
    public static ReturnMessageBean retroactive(String cron_sign) {
        Gson gson = new Gson();
        Map<String, String> jspamet = new HashMap<>();
        // The phone comes from saved preferences rather than an argument, and cron_sign is sent
        // under the key "time".
        jspamet.put("phone", NDSharedPref.getPhonenum());
        jspamet.put("time", cron_sign);
        // Serializing a plain map limits the request to these two keys, with no bean class
        // involved.
        String data = gson.toJson(jspamet);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);

        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://service.example:81/wap_web/ownerLogin/fillSignIn.shtml", map);
        ReturnMessageBean json = null;
        try {

            json = gson.fromJson(result, ReturnMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns a generic ReturnMessageBean, or null if parsing failed.
        return json;
    }


}
