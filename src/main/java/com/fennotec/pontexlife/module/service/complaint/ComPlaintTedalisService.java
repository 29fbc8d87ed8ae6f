/*
 * Fetches a complaint's details from one endpoint in two ways: from a bare id, by serializing a
 * ComPTparam and wrapping it in a ParamBean, or from a string the caller has already prepared.
 * Both parse the reply into ReturnCpTDataBean and return null when parsing fails.
 */
package com.fennotec.pontexlife.module.service.complaint;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.complant.ComPTparam;
import com.fennotec.pontexlife.model.complant.ReturnCpTDataBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 类描述：投诉详情接口
 */
public class ComPlaintTedalisService {

    //投诉详情
    public static ReturnCpTDataBean getComPaintTadails(String id){
        ReturnCpTDataBean returnCpTDataBean = null;
        Gson gson = new Gson();
        ComPTparam cpparam = new ComPTparam();
        cpparam.setId(id);
        String json = gson.toJson(cpparam);
        ParamBean paramBean = new ParamBean();
        // ParamBean wraps the serialized JSON, not the raw id, and its toString() becomes the data
        // field.
        paramBean.setparam(json);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        LogUtils.i("投诉列表请求参数",map.toString());
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/copa/showOwnerByPrimaryKey.shtml", map);
        try {
            returnCpTDataBean = gson.fromJson(string,ReturnCpTDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  returnCpTDataBean;
    }

    //接受消息，参数已是请求数据
    public static ReturnCpTDataBean getPuchComPaintTadails(String id){
        ReturnCpTDataBean returnCpTDataBean = null;
        Gson gson = new Gson();
        HashMap<Object,Object> map = new HashMap<>();
        // Unlike the method above, this one sends its argument as the data field unchanged. The
        // argument must therefore already be in the wrapped form the endpoint takes, not a plain
        // id.
        map.put("data", id);
        LogUtils.i("接受到的提送投诉列表请求参数",map.toString());
        String string = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/copa/showOwnerByPrimaryKey.shtml", map);
        try {
            returnCpTDataBean = gson.fromJson(string,ReturnCpTDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  returnCpTDataBean;
    }
}
