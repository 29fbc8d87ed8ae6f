/*
 * Sends the details of a points payment to the pointsPay endpoint: order id, amount, serial
 * number, payment method and mobile number. It returns the parsed reply, or null when parsing or
 * the log call inside the try throws.
 */
package com.fennotec.pontexlife.module.service.integral;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.integral.PlayInstrgrSucsBean;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

public class PlayIntegralfeedbackServicr {

    public static ReturnMessageBean getPPlayIntegralfeedback(String orderId,String payMoney,String paySerileNbr,
                                                             String payMent,String userMobile){
        ReturnMessageBean returunmessage = null;

        Gson gson = new Gson();
        PlayInstrgrSucsBean playInstrgrSucsBean = new PlayInstrgrSucsBean();
        playInstrgrSucsBean.setOrderId(orderId);
        playInstrgrSucsBean.setPayMoney(payMoney);
        playInstrgrSucsBean.setPaySerileNbr(paySerileNbr);
        playInstrgrSucsBean.setPayMent(payMent);
        playInstrgrSucsBean.setUserMobile(userMobile);
        String json = gson.toJson(playInstrgrSucsBean);
        ParamBean bean = new ParamBean();
        bean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",bean.toString());

        String returnmesage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/pointsPay/pointsPay.shtml",object);

        try {
            // The reply is parsed as ReturnIntegRal but held in a ReturnMessageBean variable. This
            // compiles only because ReturnIntegRal is a subtype of ReturnMessageBean, and callers
            // see only the base type.
            returunmessage =  gson.fromJson(returnmesage,ReturnIntegRal.class);
            // If fromJson returned null, toString throws here, and the catch leaves the result
            // null.
            LogUtils.i("我的积分",returunmessage.toString());
        }catch (Exception e){

            e.printStackTrace();
        }
        return returunmessage;
    }
}
