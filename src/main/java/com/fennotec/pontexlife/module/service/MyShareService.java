/*
 * Asks how many registrations the signed-in user's invitations brought. The stored owner id is
 * wrapped as JSON in a ParamBean, posted as the "data" field, and the reply is parsed into a plain
 * ReturnMessageBean.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的分享: how many people registered through the user's invitation.
 */
public class MyShareService {

    /**
     * Reads the owner id from NDSharedPref at call time, so a later account switch changes whom it
     * asks about. A parse failure returns null.
     */
    public static ReturnMessageBean getSucceed() {
        Gson gson = new Gson();
        Map<String, String> bean = new HashMap<>();
        bean.put("userId", NDSharedPref.getOwnerid());
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(gson.toJson(bean));
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://app.example:81/wap_web/share/getShareSucceed.shtml", map);
        try {
            return gson.fromJson(result, ReturnMessageBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return null;
    }
}
