/*
 * Requests service-related data from the portal: service products for the current community, one
 * record looked up by its primary key, and the current and past sign-up records. The two methods
 * that take parameters serialize a small bean, wrap it in a ParamBean and post its string form as
 * "data", while the two sign-up methods post with no parameters. Every reply is parsed with Gson,
 * and any exception from that parse leaves the result null, printing a stack trace only when
 * LogUtils.isDebug is set.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.BasecommId;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.ReturnHmTdetalBean;
import com.fennotec.pontexlife.model.ReturnQianDingBean;
import com.fennotec.pontexlife.model.ReturnServiceProductBean;
import com.fennotec.pontexlife.model.complant.CommentBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

public class ServiceProduct {
    public static ReturnServiceProductBean getServiceProduct(String type){
        Gson gson=new Gson();
        BasecommId basecommId = new BasecommId();
        // The community id comes from NDSharedPref rather than from an argument, so the products
        // returned follow the community last stored there; type is passed through unchanged.
        basecommId.setCommId(NDSharedPref.getVillageId());
        basecommId.setType(type);
        String json = gson.toJson(basecommId);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param_forget = new HashMap<>();
        param_forget.put("data",paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/order/getServiceProduct.shtml", param_forget);
        ReturnServiceProductBean returnServiceProductBean = null;
        try {
            returnServiceProductBean=gson.fromJson(result,ReturnServiceProductBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return returnServiceProductBean;
    }


    public static ReturnHmTdetalBean getByPrimaryKey(String Id){
        Gson gson=new Gson();
        // CommentBean is used here only as a holder for its id field, so the JSON sent is just
        // {"id": Id}, plus any other non-null fields that CommentBean may set by default.
        CommentBean id_byId = new CommentBean();
        id_byId.setId(Id);
        String json = gson.toJson(id_byId);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        param.put("data", paramBean.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/order/getByPrimaryKey.shtml", param);
        ReturnHmTdetalBean returnHmTdetalBean = null;
        try {
            returnHmTdetalBean=gson.fromJson(result,ReturnHmTdetalBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return returnHmTdetalBean;
    }

    public static ReturnQianDingBean getQianDing(){

        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/qdOrder/selectAccess.shtml?");

        // This Gson is built without the date pattern the other methods use.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        ReturnQianDingBean returnQianDingBean = null;
        try {
            // The current record and the history record are parsed into the same
            // ReturnQianDingBean type, so a single UI path can display either reply.
            returnQianDingBean = gson.fromJson(result, ReturnQianDingBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return returnQianDingBean;
    }

    public static ReturnQianDingBean getQianDingHisty(){

        // Unlike getQianDing, this endpoint is posted with no query suffix and no form parameters.
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/qdOrder/historyReord.shtml");

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        ReturnQianDingBean returnQianDingBean = null;
        try {
            returnQianDingBean = gson.fromJson(result, ReturnQianDingBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return returnQianDingBean;
    }
}
