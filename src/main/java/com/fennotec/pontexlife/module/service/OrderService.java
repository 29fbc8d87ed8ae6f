/*
 * Static wrappers for order-related backend calls: photo upload, service-request submission and
 * fee lookup. The two order calls serialize a request bean with Gson, wrap that JSON in
 * RegisterdataBean, and post its toString() as the "data" form field. The fee calls post with no
 * parameters. Each call makes a synchronous HTTP request, so callers need a background thread.
 * Each returns a parsed bean, or null when the response can't be parsed.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.order.CallserviceBean;
import com.fennotec.pontexlife.model.order.GetOrderBean;
import com.fennotec.pontexlife.model.order.GetpicBean;
import com.fennotec.pontexlife.model.order.UploadpicBean;
import com.fennotec.pontexlife.model.paymodel.GetFeeBean;
import com.fennotec.pontexlife.model.paymodel.NewPayPropertyBean;
import com.fennotec.pontexlife.model.register.RegisterdataBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

public class OrderService {
    /**
     * 上传图片
     *
     * @param PIC_CONTENT 照片
     * @param PIC_WIDTH   宽度
     * @param PIC_HEIGHT  高度
     * @return GetpicBean，解析失败时为null
     */
    public static GetpicBean uploadPic(String PIC_CONTENT, String PIC_WIDTH, String PIC_HEIGHT) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        UploadpicBean uploadpicBean = new UploadpicBean();
        uploadpicBean.setPicContent(PIC_CONTENT);
        uploadpicBean.setPicWidth(PIC_WIDTH);
        uploadpicBean.setPicHeight(PIC_HEIGHT);
        String sjson = gson.toJson(uploadpicBean);
        RegisterdataBean rdb = new RegisterdataBean();
        rdb.setparam(sjson);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        // The server receives the wrapped request as the single "data" field. Its exact text is
        // whatever RegisterdataBean.toString() produces.
        map.put("data", rdb.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://api.example:81"
                + "/wap_web/order/uploadPic.shtml", map);
        GetpicBean party = null;
        try {
            // A null or empty response makes fromJson return null, and malformed JSON throws here.
            // Either way the method returns null.
            party = gson.fromJson(result, GetpicBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return party;
    }

    /**
     * 提交服务请求
     *
     * @return GetOrderBean，解析失败时为null
     */

    public static GetOrderBean callServer(
            String USERID, String LINKMAN, String MOBILEPHONE, String PROD_CUST_CD,
            String ORDERTYPE, String REMARK, String PICIDS, String SERVICE_TYPE, String PRODUCTID) {
        // Same wrapping as uploadPic. PICIDS is passed through unchanged, so any joining of
        // several picture ids happens in the caller.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        CallserviceBean callserviceBean = new CallserviceBean();

        callserviceBean.setUserid(USERID);
        callserviceBean.setLinkman(LINKMAN);
        callserviceBean.setMobilephone(MOBILEPHONE);
        callserviceBean.setProd_cust_cd(PROD_CUST_CD);
        callserviceBean.setOrdertype(ORDERTYPE);
        callserviceBean.setRemark(REMARK);
        callserviceBean.setPicids(PICIDS);
        callserviceBean.setServiceType(SERVICE_TYPE);
        callserviceBean.setProductId(PRODUCTID);

        String sjson = gson.toJson(callserviceBean);
        // Logs the full request JSON through LogUtils under the service-request tag.
        LogUtils.i("服务请求参数", sjson);
        RegisterdataBean rdb = new RegisterdataBean();
        rdb.setparam(sjson);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data", rdb.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://api.example:81"
                + "/wap_web/order/callServer.shtml", map);
        GetOrderBean party = null;
        try {
            party = gson.fromJson(result, GetOrderBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return party;
    }

    /**
     * 获取物业费等费用参数
     *
     * @return GetFeeBean，解析失败时为null
     */
    public static GetFeeBean getFee() {
        // Posts to the same endpoint as getNewFee but parses the reply into GetFeeBean instead of
        // NewPayPropertyBean.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://api.example:81" + "/wap_web/version/getFeeNew.action");
        GetFeeBean party = null;
        try {
            party = gson.fromJson(result, GetFeeBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return party;
    }

    /**
     * 获取物业费支付参数
     *
     * @return NewPayPropertyBean，解析失败时为null
     */
    public static NewPayPropertyBean getNewFee() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String result = NDApi.getAPI()
                .postContentByHttpUrlConnection("http://api.example:81" + "/wap_web/version/getFeeNew.action");
        // Logs the raw response before parsing, so the log shows it even when parsing fails.
        LogUtils.e("物业费返回", result);
        NewPayPropertyBean party = null;
        try {
            party = gson.fromJson(result, NewPayPropertyBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return party;
    }

}
