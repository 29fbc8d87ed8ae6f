/*
 * Fetches the list of existing authorized users with a POST that carries no parameters, and maps
 * the JSON reply onto ReturnAccreditBean.
 */
package com.fennotec.pontexlife.module.service.accredit;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.accredit.ReturnAccreditBean;
import com.fennotec.pontexlife.utils.LogUtils;

/**
 * 类描述：获取已有授权用户
 */
public class AccreditService {

    //获取已有授权用户
    public static ReturnAccreditBean getAccredit(){
        ReturnAccreditBean returnAccredin = null;
        Gson gson = new Gson();
        String json = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/AccreditLogin/getAccreditList.shtml");
        try {
            // If parsing fails, the exception is swallowed and null reaches the caller; the stack
            // trace prints only when LogUtils.isDebug is set.
            returnAccredin = gson.fromJson(json, ReturnAccreditBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }
        }
        return returnAccredin;
    }
}
