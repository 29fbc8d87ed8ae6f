/*
 * Uploads a step count for the owner id stored in shared preferences, together with a partner id.
 * It posts the JSON bean under the form key "data" and parses the reply into ReturnMessageBean,
 * returning null when parsing fails. The post runs synchronously, so NewStepService.update calls
 * it from an AsyncTask.
 */
package com.fennotec.pontexlife.module.service.sports;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.sports.UdpteSportBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

public class UdpteService {
    /**
     * The count comes first and the partner id second.
     */
    public static ReturnMessageBean udptesport(String stepnum, String partid) {
        Gson gson = new Gson();
        UdpteSportBean bean = new UdpteSportBean();
        bean.setUserId(NDSharedPref.getOwnerid());
        bean.setPartnerId(partid);
        bean.setStepNum(stepnum);
        String s = gson.toJson(bean);
        ParamBean b = new ParamBean();
        b.setparam(s);
        HashMap map = new HashMap();
        map.put("data", b.toString());
        String res = NDApi.getAPI().postContentByHttpUrlConnection("http://steps.example:81/wap_web/ownerLogin/insertStepCounting.shtml", map);
        ReturnMessageBean result = null;
        try {
            result = gson.fromJson(res, ReturnMessageBean.class);
        } catch (Exception e) {
        }
        return result;
    }
}
