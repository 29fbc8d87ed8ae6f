package com.fennotec.pontexlife.module.service;

import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.NewReturnMessageBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.login.GetRandomSMSBean;
import com.fennotec.pontexlife.model.login.GetTouristidBean;
import com.fennotec.pontexlife.utils.JsonParamers;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Log in by phone and SMS code, the tourist's village, log out. */
public class LoginService {

    /** Sends the SMS code to the phone. */
    public static GetRandomSMSBean getRandomSMSphone(String phone) {
        return legacy(URLConfig.RANDOMCODE_URL, params("phone", phone), GetRandomSMSBean.class);
    }

    /** Logs in to one of the phone's houses (after the SMS code was checked), then to the gateway. */
    public static GetLoginBean login(String phone, String houseId, String houseType) {
        GetLoginBean bean = legacy(URLConfig.ISLOGIN_URL, params("phone", phone, "houseId", houseId, "houseType", houseType), GetLoginBean.class);
        if (bean != null && bean.getdata() != null && bean.getdata().gettoken() != null) {
            if (!gatewayLogin(phone, bean.getdata().gettoken())) return null;
        }
        return bean;
    }

    /** Logs in to the gateway (/platproxy) with the legacy log-in's token and keeps the session its answer's head carries; true only when it was kept. */
    static boolean gatewayLogin(String phone, String token) {
        try {
            JSONObject body = new JSONObject().put("phone", phone).put("token", token);
            String result = NDApi.getAPI().postHttpUrlConnection(URLConfig.doLogin, JsonParamers.JsonParam(AppMgr.getContext(), body).toString());
            NewReturnMessageBean bean = new Gson().fromJson(result, NewReturnMessageBean.class);
            if (bean != null && bean.isSuccess() && bean.getHead() != null) {
                NDSharedPref.saveCloudSessionid(bean.getHead().getCloudSessionId());
                return true;
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return false;
    }

    /** The village a visitor sees before logging in. */
    public static GetTouristidBean getTouristvillageid() {
        return legacy(URLConfig.TOURISTID_URL, params(), GetTouristidBean.class);
    }

    public static ReturnMessageBean exit() {
        return legacy(URLConfig.EXIT_URL, params("phone", NDSharedPref.getPhonenum()), ReturnMessageBean.class);
    }

    static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A legacy call: the parameters as {param:<json>} in the form field "data"; null when the answer does not parse. */
    static <T> T legacy(String url, Object param, Class<T> type) {
        Gson gson = new Gson();
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(gson.toJson(param));
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection(url, map);
        try {
            return gson.fromJson(result, type);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            return null;
        }
    }
}
