/*
 * Turns the server's version JSON into an xupdate UpdateEntity. It parses a VersionInfo with Gson
 * and compares its codes with the installed version code to set the update, force and ignorable
 * flags. The rest is filled from the info with fallbacks, and a null parse result yields null.
 */
package com.fennotec.pontexlife.updateapp.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.model.setting.VersionInfo;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        UpdateEntity version = null;
        VersionInfo info = new Gson().fromJson(json, VersionInfo.class);
        if(info!=null){
            //若当前版本码小于最低版本则提示为强制更新，并清空忽略更新
            int minVersion = info.getMinVersionId();
            int versionCode = SystemUtils.getVersionCode();
            boolean forceVersion = false;
            boolean isIgnorable = true;
            if(versionCode < minVersion){
                forceVersion = true;
                isIgnorable = false;
            }
            if(forceVersion){
                // Clearing the saved ignored version means a version the user skipped earlier is
                // offered again.
                UpdateUtils.saveIgnoreVersion(AppMgr.getContext(),"");
            }

            // Turns each line feed in the summary into a carriage return plus line feed.
            String content = info.getSummary().replaceAll("\\n","\r\n");
            // An update exists only when the server code is strictly higher, e.g. 12 against
            // installed 11. The download address is fixed rather than taken from the info, and a
            // file size of zero or less becomes 30*1024.
            version  = new UpdateEntity()
                    .setHasUpdate(info.getVersionCode() > SystemUtils.getVersionCode())
                    .setForce(forceVersion)
                    .setIsIgnorable(isIgnorable)
                    .setVersionCode(info.getVersionCode())
                    .setVersionName(TextUtils.isEmpty(info.getName()) ? "最新" : info.getName())
                    .setUpdateContent(content)
                    .setDownloadUrl("https://download.example/download/Pontex.apk")
                    .setMd5(info.getMd5Sign())
                    .setSize((info.getFileSize() <= 0 ? 30*1024 : info.getFileSize()));
        }
        return version;
    }
}
