/*
 * Fetches the welcome-screen advertisement and the door-opening voice setting. Each uses a
 * parameterless post whose reply is parsed with a date-formatted Gson, and a parse failure leaves
 * the result null.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.GetWelcomeADBean;
import com.fennotec.pontexlife.model.ReturnOpenVoiceBean;
import com.fennotec.pontexlife.utils.LogUtils;

public class StartPagerService {
    public static GetWelcomeADBean getStartPager() {
        Gson gst = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/guestVisit/selectWelcome.shtml");
        //解析数据
        GetWelcomeADBean adInfo = null;
        try {
            adInfo = gst.fromJson(returnJson, GetWelcomeADBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return adInfo;
    }
    //开门语音
    public static ReturnOpenVoiceBean openVoice() {
        // Logs the raw reply before parsing, so it is visible even when parsing fails and the
        // method returns null.
        Gson gst = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/bluetooth/queryBlueTooth");
        //解析数据
        LogUtils.i("开门语言",returnJson);
        ReturnOpenVoiceBean openInfo = null;
        try {
            openInfo = gst.fromJson(returnJson, ReturnOpenVoiceBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return openInfo;
    }
}
