/*
 * Queries the remote health API for the health users of the stored owner and for the details of
 * the stored health user. Both methods serialize a small bean with Gson and send its ParamBean
 * string form as the single "data" parameter. They parse the reply and return null when parsing
 * throws.
 */
package com.fennotec.pontexlife.module.service.heath;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.coupon.MyCouponBean;
import com.fennotec.pontexlife.model.health.HIdBean;
import com.fennotec.pontexlife.model.health.ReturnInfoBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

/**
 * 查询用户
 */
public class SelectHealthUserService {

    /**
     * ReturunSelectUserHeaBean has no import, so it is resolved from this package.
     */
    public static ReturunSelectUserHeaBean SelectHealthUser(){

        ReturunSelectUserHeaBean returunSelectUserHeaBean;
        Gson gson = new Gson();
        // MyCouponBean is borrowed from the coupon model only to carry the stored owner id as
        // userId; no coupon data is set.
        MyCouponBean myCouponBean = new MyCouponBean();
        myCouponBean.setUserId(NDSharedPref.getOwnerid());
        String json = gson.toJson(myCouponBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",paramBean.toString());

        String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/getMyHealthUser.shtml",object);

        try {
            returunSelectUserHeaBean = gson.fromJson(returnMessage,ReturunSelectUserHeaBean.class);
        }catch (Exception e){
            e.printStackTrace();
            returunSelectUserHeaBean = null;
        }

        return returunSelectUserHeaBean;
    }


    /* 查询健康用户表信息
     */
    public static ReturnInfoBean SelectInfo(){
        ReturnInfoBean returnInfoBean;
        Gson gson = new Gson();
        HIdBean hIdBean =new HIdBean();
        // Keyed by the stored health-user id rather than the owner id, using the same HIdBean
        // payload as AddHealthService.DelectHealth.
        hIdBean.setId(NDSharedPref.getHealthUserid());

        String json = gson.toJson(hIdBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",paramBean.toString());

        String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/getHealthUserDetails.shtml",object);

        try {
            returnInfoBean = gson.fromJson(returnMessage,ReturnInfoBean.class);
        }catch (Exception e){
            e.printStackTrace();
            returnInfoBean = null;
        }

        return returnInfoBean;
    }




}
