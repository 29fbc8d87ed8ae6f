/*
 * Works with the user's points through the ownerLogin endpoints of the remote API. Methods with
 * arguments build a JSON body, either from a MyIntegral bean or from a plain string map, and send
 * its ParamBean string form as the single "data" parameter. pointsForMoney and forRecord send no
 * parameters at all. Replies are parsed with Gson into the matching bean, and any exception inside
 * the try is printed and leaves the result null.
 */
package com.fennotec.pontexlife.module.service.integral;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.integral.MyIntegral;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.model.paymodel.ReturnForEcordBean;
import com.fennotec.pontexlife.model.paymodel.ReturnInterChangeBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegralService {


    /**
     * 我的积分
     */
    public static ReturnIntegRal getIntegral(String phone, String pageSize, String pageNum) {
        ReturnIntegRal returnIntegRal = null;
        Gson gson = new Gson();
        MyIntegral myIntegral = new MyIntegral();
        myIntegral.setPhone(phone);
        myIntegral.setPageSize(pageSize);
        myIntegral.setPageNum(pageNum);
        String json = gson.toJson(myIntegral);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",paramBean.toString());


        String returnmessagr = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/ownerLogin/selectPointsRecordList.shtml",object);
        try {
            returnIntegRal = gson.fromJson(returnmessagr, ReturnIntegRal.class);
            // Logging runs inside the try. If fromJson returned null, for example on an empty
            // reply, toString throws, the catch prints it and the method still returns null;
            // pointsForMoney, exchange and cashCoupon behave the same way.
            LogUtils.i("我的积分", returnIntegRal.toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
        return returnIntegRal;


    }

    /**
     * 积分兑换
     */
    public static ReturnInterChangeBean pointsForMoney(){

        ReturnInterChangeBean  returnInterChangeBean = null;

        Gson gson = new Gson();
       // This overload takes only the URL, so no data map is sent.
       String returnmessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/ownerLogin/getPointsForMoney.shtml");

        try {
            returnInterChangeBean = gson.fromJson(returnmessage,ReturnInterChangeBean.class);
            LogUtils.i("我的积分",returnInterChangeBean.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
        return returnInterChangeBean;
    }

    /**
     * 积分兑换 提交
     * @param point 兑换的积分个数
     */
    public static ReturnMessageBean exchange(String point){

        ReturnMessageBean returnExchageBean = null;
        Gson gson = new Gson();
        // The body is a bare JSON map rather than a model bean, e.g. point "50" becomes
        // {"point":"50"}.
        Map<String,String> map = new HashMap<String, String>();
        map.put("point",point);

        String json = gson.toJson(map);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> mapp = new HashMap<Object, Object>();
        mapp.put("data",paramBean.toString());

        String returnmessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/ownerLogin/pointsFor.shtml",mapp);

        try {
            returnExchageBean = gson.fromJson(returnmessage,ReturnMessageBean.class);
            LogUtils.i("我的积分",returnExchageBean.toString());


        }catch (Exception e){
            e.printStackTrace();
        }
        return returnExchageBean;

    }

    /**
     * 兑换券 记录
     */
    public static ReturnForEcordBean cashCoupon(String type,String orderMoney){
        ReturnForEcordBean returnForEcordBean = null;

        Gson gson = new Gson();
         Map<String ,String > map = new HashMap<String ,String> ();
        // type and orderMoney travel as strings in one JSON map; the reply uses the same
        // ReturnForEcordBean type as forRecord.
        map.put("type",type);
        map.put("orderMoney",orderMoney);

        String json = gson.toJson(map);
         ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> mapp = new HashMap<Object, Object>();
        mapp.put("data",paramBean.toString());

        String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/ownerLogin/selectUserPointsFor.shtml",mapp);

        try {
            returnForEcordBean = gson.fromJson(returnMessage,ReturnForEcordBean.class);
            LogUtils.i("我的积分",returnForEcordBean.toString());


        }catch (Exception e){

            e.printStackTrace();
        }
        return returnForEcordBean;
    }

    /**
     * Unlike the other methods here, nothing is logged after parsing, and the result is set to
     * null only in the catch.
     */
    public static ReturnForEcordBean forRecord(){
      ReturnForEcordBean returnForEcordBean;
        Gson gson = new Gson();
        String returnmessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/ownerLogin/selectUserForRecord.shtml");
        try {
            returnForEcordBean = gson.fromJson(returnmessage,ReturnForEcordBean.class);
        }catch (Exception e){
            e.printStackTrace();
            returnForEcordBean = null;
        }
        return returnForEcordBean;
    }
    }
