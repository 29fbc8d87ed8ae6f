/*
 * Builds an activity-detail request for the given id and the stored owner id, and returns it
 * encrypted with AES.sKey, or null when encryption throws. Both methods produce the same
 * ActivityinfoBean JSON and wrap it in a ParamBean. They differ only in what gets encrypted, the
 * ParamBean's toString() or its Gson JSON, so the caller must pick the one whose format the
 * receiver expects.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivityinfoBean;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

/**
 * Banner详情Aes
 */

public class BannerdataAes {

    /**
     * 加密 paramBean.toString() 的结果
     * @param id
     * @return
     */
    public static String EncryptBannerdata(String id) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        ActivityinfoBean activityinfoBean = new ActivityinfoBean();
        activityinfoBean.setUserId(NDSharedPref.getOwnerid());
        activityinfoBean.setId(id);
        activityinfoBean.setActivityState2("");//活动状态
        String data = gson.toJson(activityinfoBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        LogUtils.i("data",paramBean.toString());
        LogUtils.i("data", new Gson().toJson(paramBean));

        //Aes加密json
        String encrypted = null;
        try {
            encrypted = AES.Encrypt(paramBean.toString(),AES.sKey);
        } catch (Exception e) {
            if(LogUtils.isDebug) e.printStackTrace();
        }


        return  encrypted;
    }

    /**
     * 加密 paramBean 的 JSON
     * @param id
     * @return
     */
    public static String EncryptBannerdatas(String id) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        ActivityinfoBean activityinfoBean = new ActivityinfoBean();
        activityinfoBean.setUserId(NDSharedPref.getOwnerid());
        activityinfoBean.setId(id);
        activityinfoBean.setActivityState2("");//活动状态


        String data = gson.toJson(activityinfoBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        LogUtils.i("data",paramBean.toString());
        LogUtils.i("data", new Gson().toJson(paramBean));

        //Aes加密json
        String encrypted = null;
        try {
            // This outer new Gson() keeps default HTML escaping, so any such characters inside
            // data are escaped here even though the inner serializer left them literal.
            encrypted = AES.Encrypt(new Gson().toJson(paramBean),AES.sKey);
            } catch (Exception e) {
            if(LogUtils.isDebug) e.printStackTrace();
        }
        return  encrypted;
    }
}
