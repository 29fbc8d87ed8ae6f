/*
 * Calls the flash-sale (限时抢购) server endpoints: listing products, showing one product, placing and
 * cancelling an order, and paging a user's orders. Most methods pack their arguments into a
 * parameter bean, turn it into JSON with Gson, wrap that JSON in a ParamBean, and post the
 * wrapper's string form as the data field next to a key field. Each method then parses the reply
 * string into its result bean. The methods share no state, and each one builds its own Gson and
 * request map. Parse errors are swallowed, so every method can return null and callers must check
 * for it.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.announcement.AnnumDetailsbean;
import com.fennotec.pontexlife.model.announcement.Annumpramebean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.xsqg.GetGoodsDetailBean;
import com.fennotec.pontexlife.model.xsqg.GetOrderlistBean;
import com.fennotec.pontexlife.model.xsqg.GetXsqgBean;
import com.fennotec.pontexlife.model.xsqg.GetXsqgOrderBean;
import com.fennotec.pontexlife.model.xsqg.OrderlistParamBean;
import com.fennotec.pontexlife.model.xsqg.XsqgOrderBean;
import com.fennotec.pontexlife.model.xsqg.XsqgOrderParamBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so concurrent calls share nothing beyond what the static post call itself holds.
 */
public class ShopService {
    /**
     * 获取限时抢购数据
     * 接口名称：xsqg/getProductXsqgList.shtml
     * 请求方式post
     */
    public static GetXsqgBean getXsqgdata(String pageNum,String pageSize,String partnerId){
        // The date pattern applies to any Date fields in both the request bean and the reply bean.
        Gson gs = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm")
                .create();
        //打包参数
        Annumpramebean params = new Annumpramebean();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        //房屋类型为2时传"0"
        params.setPartnerId("2".equals(NDSharedPref.getHouseType())?"0":partnerId);
        String paramsJson = gs.toJson(params);
        ParamBean param = new ParamBean(); //外层再封装一层参数
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        // The server receives param.toString() rather than paramsJson, so the request format
        // depends on ParamBean's string form and not only on the bean's JSON.
        map_param.put("data", param.toString());
        map_param.put("key", "");
        // The reply body comes back as a string and goes straight to Gson. Every method below
        // repeats this post-then-parse pattern; only the endpoint path and the result type change.
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/xsqg/getProductXsqgList.shtml", map_param);
        //解析数据
        GetXsqgBean infoBean = null;
        // Any exception from parsing, such as a malformed or non-JSON reply, is caught and printed
        // only when debug logging is on, and infoBean stays null. A null or empty reply also
        // yields null from Gson without an exception.
        try{
            infoBean = gs.fromJson(returnJson,GetXsqgBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
       return infoBean;
    }
    //限时抢购详情
    public static GetGoodsDetailBean getGoodsdetail(String id){
        // Builds the data field from a single product id through AnnumDetailsbean and parses the
        // reply with the date-formatted Gson. It posts to the same endpoint as getGoodsdetails.
        Gson gs = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm")
                .create();
        AnnumDetailsbean params=new AnnumDetailsbean();
        //打包参数
        params.setId(id);
        String paramsJson = gs.toJson(params);
        ParamBean param = new ParamBean(); //外层再封装一层参数
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        map_param.put("key", "");

        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/xsqg/showProductXsqg.shtml", map_param);
        //解析数据
        GetGoodsDetailBean infoBean = null;
        try{
            infoBean = gs.fromJson(returnJson,GetGoodsDetailBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return infoBean;
    }
    //限时抢购详情（直接传入已封装的参数）
    public static GetGoodsDetailBean getGoodsdetails(String data){
        // Posts the caller's data string unchanged. The caller must already have done the
        // bean-to-ParamBean wrapping that getGoodsdetail does here. This Gson has no date pattern,
        // so any Date fields in the reply use Gson's defaults.
        Gson gs = new Gson();
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", data);
        map_param.put("key", "");
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/xsqg/showProductXsqg.shtml", map_param);
        //解析数据
        GetGoodsDetailBean infoBean = null;
        try{
            infoBean = gs.fromJson(returnJson,GetGoodsDetailBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return infoBean;
    }
    /**
     * 限时抢购下订单
     * 接口名称：xsqgorder/insertXsqgOrder.shtml
     * 请求方式post
     */
    public static GetXsqgOrderBean getXsqgOrder(String productId,String xsqgNum,String attribute,String couponId,String orderMoney,String pointId,String pointMoney){
        Gson gs = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm")
                .create();
        //打包参数
        XsqgOrderParamBean params = new XsqgOrderParamBean();
        // All seven values are strings passed through unchecked. Counts and amounts are not parsed
        // or range-checked here, and a null argument is left out of the JSON by Gson's default
        // null handling.
        params.setProductId(productId);
        params.setXsqgNum(xsqgNum);
        params.setAttribute(attribute);
        params.setCouponId(couponId);
        params.setOrderMoney(orderMoney);

        params.setPointId(pointId);
        params.setPointMoney(pointMoney);
        String paramsJson = gs.toJson(params);
        ParamBean param = new ParamBean(); //外层再封装一层参数
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        map_param.put("key", "");
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/xsqgorder/insertXsqgOrder.shtml", map_param);
        //解析数据
        GetXsqgOrderBean infoBean = null;
        try{
            infoBean = gs.fromJson(returnJson, GetXsqgOrderBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return infoBean;
    }
    /**
     * 取消秒杀订单
     * 接口名称：xsqgorder/callOffXsqgOrder.shtml
     * 请求方式post
     * @param OrderId 订单id
     */
    public static ReturnMessageBean cancelXsqgOrder(String OrderId){
        Gson gs = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm")
                .create();
        //打包参数
        XsqgOrderBean params = new XsqgOrderBean();
        // Only the order id is sent. The reply is the generic ReturnMessageBean, so the caller
        // must read success or failure from its fields.
        params.setOrderId(OrderId);
        String paramsJson = gs.toJson(params);
        ParamBean param = new ParamBean(); //外层再封装一层参数
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        map_param.put("key", "");
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/xsqgorder/callOffXsqgOrder.shtml", map_param);
        //解析数据
        ReturnMessageBean infoBean = null;
        try{
            infoBean = gs.fromJson(returnJson,ReturnMessageBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
       return infoBean;
    }
    /**
     *用户部分订单列表
     */
    public static GetOrderlistBean getXsqgOrderList(String pageNum,String pagesize,String userId, String orderStatus){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        // userId and orderStatus travel in the same bean as the paging values, and none of them is
        // checked before sending.
        OrderlistParamBean params = new OrderlistParamBean();
        params.setPageNum(pageNum);
        params.setPageSize(pagesize);
        params.setUserId(userId);
        params.setOrderStatus(orderStatus);
        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        map_param.put("key", "");
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/xsqgorder/getXsqgOrderList.shtml", map_param);
        //解析数据
        GetOrderlistBean infoBean = null;
        try{
            infoBean = gson.fromJson(returnJson, GetOrderlistBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return infoBean;
    }
}
