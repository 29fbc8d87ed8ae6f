/*
 * Applies a coupon and points deduction to an order. The coupon id, order id, order amount, point
 * id and point amount are set on an OderHoseMBean, serialized, wrapped in a ParamBean and posted
 * as data, and the reply is parsed into ReturnOderHoseMBean.
 */
package com.fennotec.pontexlife.module.service.coupon;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.coupon.OderHoseMBean;
import com.fennotec.pontexlife.model.coupon.ReturnOderHoseMBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 类描述：提交订单抵扣
 */
public class OderHoseMServie {

    //订单抵扣
    public static ReturnOderHoseMBean getOderHoseM(String couponid,String orderbasicid,String ordermoney,String pointid,String pointmoney){
        ReturnOderHoseMBean returnOderHoseMBean = null;
        Gson gson = new Gson();
        OderHoseMBean oderHoseMBean = new OderHoseMBean();
        oderHoseMBean.setCouponId(couponid);
        oderHoseMBean.setOrderbasicid(orderbasicid);
        // Amounts travel as strings, so no rounding or arithmetic is applied to them here.
        oderHoseMBean.setOrderMoney(ordermoney);
        oderHoseMBean.setPointId(pointid);
        oderHoseMBean.setPointMoney(pointmoney);
        String json = gson.toJson(oderHoseMBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/order/updateOrderCouponInfo.shtml", map);
        try {
            // Null is returned when the reply cannot be parsed.
            returnOderHoseMBean = gson.fromJson(string, ReturnOderHoseMBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }

        }
        return returnOderHoseMBean;
    }

}
