package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.load.ReturnFunAuBean;
import com.fennotec.pontexlife.utils.LogUtils;

/**
 * The features the server turns on for the app (read at start, kept by NDSharedPref.saveFunAu,
 * asked through SystemUtils.isFunAnth).
 */
public class FunctionalauthorityService {

    public static ReturnFunAuBean getFUnAuth() {
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://app.example:81/wap_web/functional/getFunctionalAuthority.shtml");
        try {
            return new Gson().fromJson(result, ReturnFunAuBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return null;
    }
}
