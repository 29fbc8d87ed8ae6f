/*
 * Asks the server for the current app version under a fixed channel id. The reply is decoded
 * twice: first into ReturnVersionInfo, then its info string into VersionInfo.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.setting.ReturnVersionInfo;
import com.fennotec.pontexlife.model.setting.VersionInfo;
import com.fennotec.pontexlife.utils.LogUtils;

/**
 * The method is an instance method, unlike the static calls elsewhere, so callers need an object.
 */
public class UpdateService {
    public VersionInfo getApkVersion() {
        try{
            String requrl = "http://api.service.example:81/wap_web/version/queryVersion.action?channelid=1001";
            String s = NDApi.getAPI().postContentByHttpUrlConnection(requrl);
            Gson gson = new Gson();
            ReturnVersionInfo versionInfo = gson.fromJson(s, ReturnVersionInfo.class);
            // Any failure, including a null outer bean from an empty reply, lands in the catch
            // block and the method returns null.
            return gson.fromJson(versionInfo.getInfo(), VersionInfo.class);
        }catch (Exception e){
            if(LogUtils.isDebug){e.printStackTrace();}

        }
        return null;
    }
}
