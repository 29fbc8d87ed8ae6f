/*
 * Fetches one user's step count from the server by wrapping the id as JSON in a ParamBean, posting
 * it under the form key "data" and parsing the reply into ReturnSelectBean. The post returns
 * synchronously, which is why NewStepService calls this from an AsyncTask.
 */
package com.fennotec.pontexlife.module.service.sports;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.sports.ReturnSelectBean;
import com.fennotec.pontexlife.model.sports.SelectId;

import java.util.HashMap;

public class SelectStepService {
    public static ReturnSelectBean getStep(String id) {
        Gson gson = new Gson();
        SelectId bean = new SelectId();
        bean.setUserId(id);
        String json = gson.toJson(bean);
        ParamBean b = new ParamBean();
        b.setparam(json);
        HashMap map = new HashMap();
        map.put("data", b.toString());
        String res = NDApi.getAPI().postContentByHttpUrlConnection("http://steps.example:81/wap_web/ownerLogin/findStepCountingByUser.shtml", map);
        ReturnSelectBean result = null;
        try {
            // A parse failure gives null.
            result = gson.fromJson(res, ReturnSelectBean.class);
        } catch (Exception ex) {

        }
        return result;
    }
}
