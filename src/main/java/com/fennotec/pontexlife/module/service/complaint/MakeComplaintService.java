/*
 * Creates complaints and loads complaint types. Two methods build the same MakeComplant request
 * (cptype, details, images and type), serialize it, wrap it in a ParamBean and post it as data to
 * the same insert endpoint. They differ only in the class the reply is parsed into:
 * ReturnOwnerSign or ReturnMessageBean. A third method posts with no parameters to fetch the
 * complaint types.
 */
package com.fennotec.pontexlife.module.service.complaint;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.complant.MakeComplant;
import com.fennotec.pontexlife.model.complant.ReturnTypeBean;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 类描述：请求接口类
 */
public class MakeComplaintService {
   //发起投诉访问接口
    public static ReturnOwnerSign getMakeComplaint(String cpdetails, String cpimages, String cptype,String type){
        ReturnOwnerSign returnOwnerSign = null;
        String json = null;
        Gson gson = new Gson();
        MakeComplant makeComplant = new MakeComplant();
        makeComplant.setCpType(cptype);
        makeComplant.setCpDetails(cpdetails);
        makeComplant.setCpImages(cpimages);
        // cptype and type are separate fields, and both are passed through unchanged.
        makeComplant.setType(type);
        String param = gson.toJson(makeComplant);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(param);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        json = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/copa/insertComplaintsParaise.shtml",map);
        // This log line runs after the POST returns, so the parameters are recorded only once the
        // call has completed.
        LogUtils.i("发起投诉请求",map.toString());
        try {
            returnOwnerSign = gson.fromJson(json, ReturnOwnerSign.class);
            // A null parse result makes this toString() throw. The catch absorbs it and null is
            // returned.
            LogUtils.i("请求结果",returnOwnerSign.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  returnOwnerSign;
    }

    //提送接口
    public static ReturnMessageBean getMakeComplaints(String cpdetails, String cpimages, String cptype,String type){
        ReturnMessageBean returnMessageBean = null;
        String json = null;
        Gson gson = new Gson();
        MakeComplant makeComplant = new MakeComplant();
        makeComplant.setCpType(cptype);
        makeComplant.setCpDetails(cpdetails);
        makeComplant.setCpImages(cpimages);
        makeComplant.setType(type);
        String param = gson.toJson(makeComplant);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(param);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        json = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/copa/insertComplaintsParaise.shtml",map);
        LogUtils.i("发起投诉请求",map.toString());
        try {
            returnMessageBean = gson.fromJson(json, ReturnMessageBean.class);
            LogUtils.i("请求结果",returnMessageBean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  returnMessageBean;
    }
//获取投诉类型
    public static ReturnTypeBean getComplaintTypes(){
        ReturnTypeBean returnTypeBean = null;
        String json = null;
        Gson gson = new Gson();
        // The types come from a POST with no form fields, so the result does not depend on any
        // caller input.
        json = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/copa/complaintType.shtml");
        try {
            returnTypeBean = gson.fromJson(json, ReturnTypeBean.class);
            LogUtils.i("请求结果",returnTypeBean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  returnTypeBean;
    }
}
