/*
 * Sends a phone number and a type value to the paySuccessPoints endpoint and parses the reply as a
 * ReturnOwnerSign, or returns null when parsing throws.
 */
package com.fennotec.pontexlife.module.service.integral;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.integral.PlayIntegralBean;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;

import java.util.HashMap;

/**
 * 积分支付
 */
public class PlayIntegralService {

    public static ReturnOwnerSign getPalyIntegral(String phone,String pointsExchangeTimes){

        ReturnOwnerSign returnOwnerSign;

        Gson gson = new Gson();
        PlayIntegralBean playIntegralBean = new PlayIntegralBean();
        playIntegralBean.setPhone(phone);
        // The pointsExchangeTimes argument is stored in the bean's type field, without conversion
        // or checks.
        playIntegralBean.setType(pointsExchangeTimes);
        String json = gson.toJson(playIntegralBean);
        ParamBean paramBean = new ParamBean();

        paramBean.setparam(json);
        HashMap<Object,Object>  hashMap = new HashMap<Object, Object>();

        hashMap.put("data",paramBean.toString());

        // Unlike the other points services, this uses commonGet instead of
        // postContentByHttpUrlConnection, but it still passes the ParamBean string under "data".
        String retruunMessage = NDApi.getAPI().commonGet("http://api.service.example:81/wap_web/ownerLogin/paySuccessPoints.shtml",hashMap);

        try {
            returnOwnerSign = gson.fromJson(retruunMessage,ReturnOwnerSign.class);
        }catch (Exception e){
            e.printStackTrace();
            returnOwnerSign = null;
        }
        return returnOwnerSign;

    }
}
