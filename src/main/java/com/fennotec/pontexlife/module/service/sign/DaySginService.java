/*
 * Posts the stored user's phone number to the signInYn endpoint as a DaySginBean, serialized with
 * Gson and wrapped in a ParamBean under form key "data", and parses the reply into
 * RetunrnDatySginBean.
 */
package com.fennotec.pontexlife.module.service.sign;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.sign.DaySginBean;
import com.fennotec.pontexlife.model.sign.RetunrnDatySginBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

/**
 * 功能描述：  每日签到
 */

public class DaySginService {

    public static RetunrnDatySginBean getDaySgin() {
        Gson gson = new Gson();
        DaySginBean bean = new DaySginBean();
        // The userId field is filled with the saved phone number, not with an owner id.
        bean.setUserId(NDSharedPref.getPhonenum());//业主
        String data = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://service.example:81/wap_web/ownerLogin/signInYn.shtml", map);
        RetunrnDatySginBean returnITbean = null;
        try {
            returnITbean = gson.fromJson(result, RetunrnDatySginBean.class);
        } catch (Exception e) {
            // Unlike the other services here, the parse failure is printed only when
            // LogUtils.isDebug is set; either way the method returns null.
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return returnITbean;
    }
}
