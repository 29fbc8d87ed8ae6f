/*
 * Asks which coupons can be used at payment. The user id, order amount and temptype value are set
 * on a PayCouPonBean, serialized, wrapped in a ParamBean and posted as data. The reply is parsed
 * into ReturnMyCouponBean, or null is returned if parsing fails.
 */
package com.fennotec.pontexlife.module.service.coupon;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.coupon.PayCouPonBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

public class PayCouponService {

    //支付时调用
    public static ReturnMyCouponBean getPayCoupon(String userid,String ordermoney,String temptype){
        ReturnMyCouponBean returnMyCouponBean = null;
        Gson gson = new Gson();
        PayCouPonBean payCouPonBean = new PayCouPonBean();
        payCouPonBean.setUserId(userid);
        // The order amount and temptype are forwarded unchanged as strings.
        payCouPonBean.setOrderMoney(ordermoney);
        payCouPonBean.setTempType(temptype);
        String json = gson.toJson(payCouPonBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/coupon/getUsableRedeemCoupon.shtml", map);
        try {
            // Uses the same result class as the coupon list request in MyCouponService.
            returnMyCouponBean = gson.fromJson(string, ReturnMyCouponBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }

        }
        return returnMyCouponBean;
    }

}
