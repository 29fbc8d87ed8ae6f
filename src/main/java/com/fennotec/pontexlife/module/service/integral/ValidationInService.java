/*
 * Sends an order id, score, amount and mobile number, with a fixed payment code, to the
 * selectPointsAmple endpoint. It parses the reply into ValidationInData, or returns null if
 * parsing throws.
 */
package com.fennotec.pontexlife.module.service.integral;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.integral.ValidationIn;
import com.fennotec.pontexlife.model.integral.ValidationInData;

import java.util.HashMap;

public class ValidationInService {

    /**
     * 积分支付验证
     */
    public static ValidationInData  getValidation(String lgjOrderId, String lgjScore, String lgjAmount,String usermobile){

        ValidationInData validationInData;
        Gson gson = new Gson();
       ValidationIn validationIn = new ValidationIn();
        validationIn.setLgjOrderId(lgjOrderId);
        validationIn.setLgjScore(lgjScore);
        validationIn.setLgjAmount(lgjAmount);
        validationIn.setUserMobile(usermobile);
        // The payment code is fixed to the literal "1004" on every call, and no parameter can
        // change it.
        validationIn.setPayMent("1004");
        String json = gson.toJson(validationIn);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> map = new HashMap<Object, Object>();
        map.put("data",paramBean.toString());
        // Only parsing is inside the try; an exception from the request call itself propagates to
        // the caller.
        String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/pointsPay/selectPointsAmple.shtml",map);

        try {

            validationInData = gson.fromJson(returnMessage,ValidationInData.class);



        }catch (Exception e){
            e.printStackTrace();
            validationInData = null;
        }
        return validationInData;


    }

}
