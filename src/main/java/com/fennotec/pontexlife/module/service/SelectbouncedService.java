/*
 * Fetches pop-up prompt data and lucky-draw eligibility for the current user, and posts a prompt
 * status change. The user is identified from NDSharedPref: the stored phone number for the prompt
 * rules and the stored token for the lucky draw. These methods use a plain Gson without a date
 * pattern. They print every parse exception, without checking LogUtils.isDebug, and return null on
 * failure.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.BouncedBean;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ReturnLuckBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.login.LoginBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

public class SelectbouncedService {
    /*—————————————————————————————弹出框———————————————————————————————————————*/
    public static BouncedBean SelectBounced(){
        Gson gson = new Gson();
        LoginBean loginBean = new LoginBean();
        // The phone number is read from NDSharedPref at call time, so these rules follow whichever
        // account is stored as logged in.
        loginBean.setPhone(NDSharedPref.getPhonenum());
        String json = gson.toJson(loginBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        param.put("data",paramBean.toString());

        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/ownerLogin/getPrizeRuleList.shtml",param);
        BouncedBean bouncedBean = null;
        try {
            bouncedBean = gson.fromJson(result, BouncedBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bouncedBean;
    }

    public static ReturnMessageBean notMonth(){
        Gson gson = new Gson();
        // The post carries no parameters, so the server can only tell which user is calling from
        // whatever the NDApi connection itself sends.
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/ownerLogin/changePromptStatus.shtml");
        ReturnMessageBean messageBean = null;
        try {
            messageBean = gson.fromJson(result,ReturnMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageBean;
    }

    public static ReturnLuckBean getLuckyDraw(){
        Map<String,String> map = new HashMap<>();
        //标记字段
        map.put("token", NDSharedPref.getToken());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> param = new HashMap<>();
        param.put("data",paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/lucky/checkUserQualification",param);
        // The raw reply is logged before parsing, so the eligibility answer is visible even when
        // it does not fit ReturnLuckBean.
        LogUtils.i("抽奖",result);
        ReturnLuckBean luckBean = null;
        try {
            luckBean = gson.fromJson(result,ReturnLuckBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return luckBean;
    }
}
