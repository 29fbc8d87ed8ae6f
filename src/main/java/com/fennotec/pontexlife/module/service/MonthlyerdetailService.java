/*
 * Builds one parameter text, {"id":...} wrapped by ParamBean, and uses it in two ways.
 * getMonthlyerdetails returns it AES-encrypted for the report page. selectMonthlyerdetails posts
 * it unencrypted as "data" and parses the answer into a details bean, returning null when the
 * answer does not parse.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyerdetailsbean;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One quarterly report: the encrypted "data" of its page (showMonthReport), or its details.
 */
public class MonthlyerdetailService {

    /**
     * Both public methods share this builder, so the id is always sent under the single key "id".
     */
    private static String param(String id) {
        Map<String, String> bean = new HashMap<>();
        bean.put("id", id);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(new Gson().toJson(bean));
        return paramBean.toString();
    }

    public static String getMonthlyerdetails(String id) {
        String data = param(id);
        try {
            // If Encrypt throws, data still holds the plain parameter text, and that text is what
            // gets returned.
            data = AES.Encrypt(data, AES.sKey);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return data;
    }

    public static ReturnMonthlyerdetailsbean selectMonthlyerdetails(String id) {
        HashMap<Object, Object> map = new HashMap<>();
        // Sent without encryption here, unlike the text getMonthlyerdetails produces.
        map.put("data", param(id));
        map.put("key", "");
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/monthReport/selectMonthReport.shtml", map);
        try {
            return new Gson().fromJson(result, ReturnMonthlyerdetailsbean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return null;
    }
}
