/*
 * Redeems a coupon code for a user. The user id and code are set on an ObtainCouponBean,
 * serialized with Gson, wrapped in a ParamBean and posted as the data field, and the reply is
 * parsed into ReturnMessageBean.
 */
package com.fennotec.pontexlife.module.service.coupon;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.coupon.ObtainCouponBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 类描述：兑换
 */
public class ObtainCouponService {

    //兑换
    public static ReturnMessageBean getObtainCoupon(String userid,String couponcode){
        ReturnMessageBean returnMessageBean = null;
        Gson gson = new Gson();
        ObtainCouponBean obtainCouponbean = new ObtainCouponBean();
        obtainCouponbean.setUserId(userid);
        obtainCouponbean.setCouponCode(couponcode);
        // The code is sent exactly as given, with no trimming or format check before the POST.
        String json = gson.toJson(obtainCouponbean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/coupon/insertRedeemCouponCdk.shtml", map);
        try {
            // An unparseable reply returns null, and the stack trace prints only when
            // LogUtils.isDebug is set.
            returnMessageBean = gson.fromJson(string, ReturnMessageBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }

        }
        return returnMessageBean;
    }
}
