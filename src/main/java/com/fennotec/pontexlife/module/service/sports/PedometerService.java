/*
 * Two blocking server lookups of a user's step records, one for the list and one for the history,
 * that differ only in endpoint. Each wraps the user id as JSON in a ParamBean, posts its string
 * form under the form key "data", and parses the reply with Gson into ReturnPedometerBean.
 */
package com.fennotec.pontexlife.module.service.sports;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.sports.PedometerBean;
import com.fennotec.pontexlife.model.sports.ReturnPedometerBean;

import java.util.HashMap;

public class PedometerService {
    public static final ReturnPedometerBean GetPedometer(String id) {
        Gson gson = new Gson();
        PedometerBean bean = new PedometerBean();
        bean.setUserId(id);
        String s = gson.toJson(bean);
        ParamBean b = new ParamBean();
        b.setparam(s);
        HashMap map = new HashMap();
        map.put("data", b.toString());
        String res = NDApi.getAPI().postContentByHttpUrlConnection("http://steps.example:81/wap_web/ownerLogin/selectStepCountingList.shtml", map);
        ReturnPedometerBean result = null;
        try {
            // A reply that fails to parse yields null instead of an exception, so callers must
            // check for null.
            result = gson.fromJson(res, ReturnPedometerBean.class);
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Same request as GetPedometer, sent to the history endpoint.
     */
    public static final ReturnPedometerBean GetHistory(String id) {
        Gson gson = new Gson();
        PedometerBean bean = new PedometerBean();
        bean.setUserId(id);
        String s = gson.toJson(bean);
        ParamBean b = new ParamBean();
        b.setparam(s);
        HashMap map = new HashMap();
        map.put("data", b.toString());
        String res = NDApi.getAPI().postContentByHttpUrlConnection("http://steps.example:81/wap_web/ownerLogin/selectStepCountingHistory.shtml", map);
        ReturnPedometerBean result = null;
        try {
            result = gson.fromJson(res, ReturnPedometerBean.class);
        } catch (Exception ex) {

        }
        return result;
    }
}
