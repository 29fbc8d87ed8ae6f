// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.utils;

import android.content.Context;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;
import java.util.Locale;

/** The modules' cache folders (under the app's cache folder) and a size as text ("12KB", "3.4M"). */
public final class StorageUtil {
    private StorageUtil() {
    }

    public static String getTuyaCacheDirectory() {
        return new File(TuyaHomeSdk.getApplication().getCacheDir(), "tuya").getAbsolutePath();
    }

    public static String getTuyaDeletableCacheDirectory() {
        return new File(TuyaHomeSdk.getApplication().getCacheDir(), "tuya_deletable").getAbsolutePath();
    }

    /** The app's internal cache folder, or its sub-folder dir when one is named. */
    public static File getInternalCacheDirectory(Context context, String dir) {
        return dir == null ? context.getCacheDir() : new File(context.getCacheDir(), dir);
    }

    public static String setFileSize(long size) {
        if (size < 1024 * 1024) return size / 1024 + "KB";
        return String.format(Locale.US, "%.1fM", size / (1024f * 1024f));
    }
}
