/*
 * Fetches the current user's top-up record list. It posts the user id read from NDSharedPref,
 * wrapped as Gson JSON in a ParamBean under form key "data", and parses the reply into
 * ReturnRechargeInfoBean.
 */
package com.fennotec.pontexlife.module.service.payment;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.payment.BaseFfmenberBean;
import com.fennotec.pontexlife.model.payment.ReturnRechargeInfoBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

/**
 * * 功能描述：  查询充值信息
 */

public class RechargeInfoService {
    /**
     * 功能描述：     查询充值信息
     */
    public static ReturnRechargeInfoBean RechargeInfo() {
        Gson gson = new Gson();
        BaseFfmenberBean bean = new BaseFfmenberBean();
        // The user id comes from stored preferences rather than a parameter, so the result
        // reflects whichever owner id is saved at call time.
        bean.setUserId(NDSharedPref.getOwnerid());
        String data = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(data);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://service.example:81/wap_web/topup/getMyTopupRecordList.shtml", map);
        ReturnRechargeInfoBean myWallet = null;
        try {
            myWallet = gson.fromJson(result, ReturnRechargeInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the reply could not be parsed; the exception is only printed.
        return myWallet;
    }

}
