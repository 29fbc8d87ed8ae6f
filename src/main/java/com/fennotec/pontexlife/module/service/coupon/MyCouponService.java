/*
 * Reads the user's coupons through two requests. One posts a status and user id, wrapped as JSON
 * in a ParamBean, and parses the reply into ReturnMyCouponBean. The other posts no fields to a
 * second endpoint and parses the reply into ReturnNewCouponBean. Both return null when parsing
 * fails and print the stack trace only in debug mode.
 */
package com.fennotec.pontexlife.module.service.coupon;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.coupon.MyCouponBean;
import com.fennotec.pontexlife.model.coupon.ReturnNewCouponBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 类描述：我的优惠券
 */
public class MyCouponService {

    //我的优惠券
    public static ReturnMyCouponBean getMyCoupon(String status,String userid) {
        ReturnMyCouponBean returnMyCouponBean = null;
        Gson gson = new Gson();
        MyCouponBean bean = new MyCouponBean();
        // The status and user id go out as the strings given, and the status value is not checked
        // here.
        bean.setStatus(status);
        bean.setUserId(userid);
        String json = gson.toJson(bean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/coupon/getMyRedeemCoupon.shtml", map);
        try {
            returnMyCouponBean = gson.fromJson(string, ReturnMyCouponBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }

        }
        return returnMyCouponBean;
    }

    //访问新优惠券接口
    public static ReturnNewCouponBean getCoupon(){
        ReturnNewCouponBean returnNewCouponBean = null;
        Gson gson = new Gson();
        // No parameters are sent, so this method does not choose which user or coupons the reply
        // covers.
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/ownerLogin/selectUserPointUseInfo.shtml");
        try {
            returnNewCouponBean = gson.fromJson(string, ReturnNewCouponBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }

        }
        return returnNewCouponBean;
    }
}
