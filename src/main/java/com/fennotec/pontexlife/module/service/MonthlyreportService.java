/*
 * Fetches the first page of the estate's report list. The partner id and the page size go as JSON
 * into a ParamBean, whose string form is posted as the "data" field, and Gson parses the reply
 * into ReturnMonthlyrebean.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyrebean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The estate's quarterly reports (物业季报), newest first.
 */
public class MonthlyreportService {

    /**
     * pageNum is fixed at "1", so pageSize alone decides how many rows come back. When Gson throws
     * on the reply, this returns null, and the trace is printed only when LogUtils.isDebug is set.
     */
    public static ReturnMonthlyrebean getmonthlyre(String partnerId, String pageSize) {
        Gson gson = new Gson();
        Map<String, String> bean = new HashMap<>();
        bean.put("partnerId", partnerId);
        bean.put("pageNum", "1");
        bean.put("pageSize", pageSize);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(gson.toJson(bean));
        HashMap<Object, Object> map = new HashMap<>();
        map.put("data", paramBean.toString());
        map.put("key", "");
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/monthReport/getMonthReportList.shtml", map);
        try {
            return gson.fromJson(result, ReturnMonthlyrebean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return null;
    }
}
