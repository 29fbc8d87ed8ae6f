package com.fennotec.pontexlife.updateapp.utils;

import android.content.Context;

import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.updateapp.entity.CustomUpdateParser;
import com.fennotec.pontexlife.updateapp.service.AppUpdateHttpService;
import com.xuexiang.xupdate.XUpdate;

/**
 * 检查更新 (settings): asks the version service through XUpdate, which reads the answer with
 * CustomUpdateParser and fetches it with AppUpdateHttpService, then offers the new version.
 */
public class AppUpdateUtils {

    public static void checkAppVersionUpdate(Context context) {
        XUpdate.newBuild(context)
                .updateUrl(URLConfig.GET_APKVERSION)
                .updateParser(new CustomUpdateParser())
                .updateHttpService(new AppUpdateHttpService())
                .update();
    }
}
