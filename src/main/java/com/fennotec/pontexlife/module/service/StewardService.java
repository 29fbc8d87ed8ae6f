/*
 * Calls the housekeeper (管家) endpoints: housekeeper info, system prompts, permission settings, the
 * consultation and message-board lists, sending messages and complaints, keyword search, and
 * recording dialled calls, button clicks and page stay times. Methods with arguments put them in a
 * string map, which a plain Gson serializes; the JSON is wrapped in a ParamBean and its string
 * form is posted as the only data field. Parameterless methods post with no body map. Every method
 * catches parse exceptions and returns null in that case, so callers must test for null.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.ReturnGjBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.steward.ReturnButlerMsgBean;
import com.fennotec.pontexlife.model.steward.ReturnConSuitBean;
import com.fennotec.pontexlife.model.steward.ReturnHousekeeperBean;
import com.fennotec.pontexlife.model.steward.ReturnIndexKeyBean;
import com.fennotec.pontexlife.model.steward.ReturnSystemBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the shop and weather requests, these requests carry no key field alongside data.
 */
public class StewardService {
    //查询管家信息
    public static ReturnHousekeeperBean getHouseKeeperInfo() {
        // Every method in this class uses a plain Gson with no date pattern, so any Date fields in
        // the replies follow Gson's defaults.
        Gson gson = new Gson();
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/getHouseKeeperInfo.shtml");
        //解析数据
        ReturnHousekeeperBean housekeeperBean = null;
        try {
            housekeeperBean = gson.fromJson(returnJson, ReturnHousekeeperBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return housekeeperBean;
    }
    //服务咨询和投诉建议
    public static ReturnConSuitBean consultList(String pageNum,String pageSize){
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/consultList.shtml", map_param);
        //解析数据
        ReturnConSuitBean consultBean = null;
        // A malformed reply is caught here and consultBean stays null. A null or empty reply also
        // parses to null.
        try {
            consultBean = gson.fromJson(returnJson, ReturnConSuitBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return consultBean;
    }
    //获取留言板留言
    public static ReturnButlerMsgBean getLeaveMessageList(String pageNum,String pageSize){
        // Same paging request as consultList, sent to the message-board endpoint and parsed into
        // ReturnButlerMsgBean.
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/getLeaveMessageList.shtml", map_param);
        //解析数据
        ReturnButlerMsgBean messageBean = null;
        try {
            messageBean = gson.fromJson(returnJson, ReturnButlerMsgBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return messageBean;
    }
    //留言板发送留言
    public static ReturnMessageBean sendMessage(String staffId,String content){
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        // staffId selects the recipient of the message. Neither value is trimmed or checked, so an
        // empty content is sent as it is.
        params.put("staffId",staffId);
        params.put("content",content);
        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/insertLeaveMessage.shtml", map_param);
        //解析数据
        ReturnMessageBean messageBean = null;
        try {
            messageBean = gson.fromJson(returnJson, ReturnMessageBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return messageBean;
    }
    //投诉建议界面提交事件
    public static ReturnMessageBean insertConsult(String staffId,String content,String id, String classification, String type, String content1){
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        // The map carries both content and content1, plus the id, type and classification values,
        // exactly as the caller passes them.
        params.put("staffId",staffId);
        params.put("content",content);
        params.put("id",id);
        params.put("type",type);
        params.put("classification", classification);
        // tsrId is not a parameter. Its value is fixed here and sent with every complaint.
        params.put("tsrId","");
        params.put("content1",content1);

        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/insertConsult.shtml", map_param);
        //解析数据
        ReturnMessageBean messageBean = null;
        try {
            messageBean = gson.fromJson(returnJson, ReturnMessageBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return messageBean;
    }
    //首页关键字搜索
    public static ReturnIndexKeyBean keyWordSearch(String content){
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        // The search text is sent unmodified, with no trimming or length limit, and matching is
        // left entirely to the server.
        params.put("content",content);
        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/keyWordSearch.shtml", map_param);
        //解析数据
       ReturnIndexKeyBean messageBean = null;
        try {
            messageBean = gson.fromJson(returnJson, ReturnIndexKeyBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return messageBean;
    }
    //记录分配电话
    public static ReturnMessageBean recordPhone(String staffId,String tsId){
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        // Pairs a staff id with tsId so the server can record which housekeeper a call was routed
        // to.
        params.put("staffId",staffId);
        params.put("tsId",tsId);
        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/recordedDialByHouseKeeper.shtml", map_param);
        //解析数据
        ReturnMessageBean messageBean = null;
        try {
            messageBean = gson.fromJson(returnJson, ReturnMessageBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return messageBean;
    }

    //按钮点击量记录接口
    public static ReturnMessageBean recordIndex(String keyclickName){
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        // The server-side names keyclick_name, page_type and pageStop_time differ in style from
        // the Java parameters and must stay spelled exactly as written.
        params.put("keyclick_name",keyclickName);

        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/recordAccessKey.shtml", map_param);
        //解析数据
        ReturnMessageBean messageBean = null;
        try {
            messageBean = gson.fromJson(returnJson, ReturnMessageBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return messageBean;
    }
    //记录每个页面的停留时间的接口
    public static ReturnMessageBean recordTime(String pageType,String pageStopTime){
        Gson gson = new Gson();
        //打包参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("page_type",pageType);
        // The stay time is passed through as a string without conversion, so its unit is whatever
        // the caller supplies.
        params.put("pageStop_time", pageStopTime);

        String paramsJson = gson.toJson(params);
        ParamBean param = new ParamBean();
        param.setparam(paramsJson);
        //提交请求
        Map<Object, Object> map_param = new HashMap<Object, Object>();
        map_param.put("data", param.toString());
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/recordPageStopTime.shtml", map_param);
        //解析数据
        ReturnMessageBean messageBean = null;
        try {
            messageBean = gson.fromJson(returnJson, ReturnMessageBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return messageBean;
    }

    //系统提示
    public static ReturnSystemBean getSystem() {
        // Parameterless request with no body map; the reply is parsed into ReturnSystemBean.
        Gson gson = new Gson();
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/getSystemPrompt.shtml");
        //解析数据
        ReturnSystemBean systemBean = null;
        try {
            systemBean = gson.fromJson(returnJson, ReturnSystemBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return systemBean;
    }

    //查询管家权限配置
    public static ReturnGjBean getGj() {
        // Parameterless request for the permission configuration. A parse failure yields null, so
        // callers cannot tell a failure from an absent configuration.
        Gson gson = new Gson();
        //提交请求
        String returnJson = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/houseKeeper/selectKeeperAuth.shtml");
        //解析数据
        ReturnGjBean gjBean = null;
        try {
            gjBean = gson.fromJson(returnJson, ReturnGjBean.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}
        }
        return gjBean;
    }



}
