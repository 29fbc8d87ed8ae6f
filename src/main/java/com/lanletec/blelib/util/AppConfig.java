package com.lanletec.blelib.util;

import android.content.Context;

import java.io.File;

/**
 * Where the band SDK keeps synced data files and downloaded firmware.
 */
public final class AppConfig {
    private AppConfig() {
    }

    public static String getCacheDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "band");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
