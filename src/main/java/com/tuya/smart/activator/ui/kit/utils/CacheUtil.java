/*
 * Stores small JSON caches under a deletable cache directory and reads them back, and also offers
 * a dp-to-pixel helper and a package-name lookup. Each cache file path joins the directory, a
 * caller-given name, a fixed format version and the current language. Data written under one
 * language or version is therefore never read under another. Writers create the directory,
 * serialize with fastjson and, if the write fails, pass the directory to FileUtil.delete.
 */
package com.tuya.smart.activator.ui.kit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.utils.AES;
import com.tuya.smart.utils.FileUtil;
import com.tuyasmart.stencil.utils.StorageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class CacheUtil {

    public static final int FILE_STATE_VALID = 1;
    public static final int FILE_STATE_INVALID = 2;
    public static final int FILE_STATE_UNEXIST = 3;

    public static final String EZ_WIFI_CONFIG_INFO = "ez_wifi_config_info";
    public static final String S_PS_AES_KEY = "PLACEHOLDER_KEY0";
    /**
     * Appended to every cache file name, so changing it leaves existing cache files unreachable by
     * name.
     */
    private static String version = "2";
    private static final String CACHE_DT_PATH = File.separator + "dt";

    private CacheUtil() {
    }

    /**
     * 将dp转换为px
     *
     * @param dpValue
     * @return int
     */
    public static int dp2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts
        // to 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getCachePath() {
        return StorageUtil.getTuyaDeletableCacheDirectory() + CACHE_DT_PATH + File.separator;
    }

    public static String getCacheFile(Context context, String facePath) {
        // For facePath "cat", version "2" and language "en", the result is <cache dir>/dt/cat2en.
        return getCachePath() + facePath + version + TyCommonUtil.getLang(context);
    }

    /**
     * Only tests whether the file exists, returning FILE_STATE_VALID if it does and
     * FILE_STATE_UNEXIST if not.
     */
    public static int getFileState(String strPath) {
        if (new File(strPath).exists()) {
            return FILE_STATE_VALID;
        } else {
            return FILE_STATE_UNEXIST;
        }
    }

    /**
     * Returns null, after printing the stack trace, if the package manager lookup throws.
     */
    public static synchronized String getPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void cacheCategoryData(Context context, Object data, String fileName) {

        File file = new File(getCachePath());
        if (!file.exists()) {
            file.mkdirs();
        }

        byte[] dataByte = JSON.toJSONBytes(data);

        boolean result = FileUtil.byteToFile(dataByte, getCacheFile(context, fileName));

        if (!result) {
            FileUtil.delete(file);
        }
    }


    /**
     * The literal 1 is FILE_STATE_VALID. Returns null when the file is missing or its content
     * fails to parse, because parse errors are swallowed.
     */
    public static <T> T parseCategoryData(Context context, String fileName, Class<T> classOfT) {
        if (getFileState(getCacheFile(context, fileName)) == 1) {
            String fileContent = FileUtil.readTxtFile(getCacheFile(context, fileName));
            try {
                return JSONObject.parseObject(fileContent, classOfT);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Does nothing for a null or empty SSID. Otherwise it writes a map of wifiSsid and wifiPass,
     * with the name argument AES-encrypted under S_PS_AES_KEY, to the cache file named by
     * EZ_WIFI_CONFIG_INFO.
     */
    public static void cacheWifiInfo(Context context, String SSID, String name) {

        if (!TextUtils.isEmpty(SSID)) {

            Map wifiInfo = new HashMap();
            wifiInfo.put("wifiSsid", SSID);
            wifiInfo.put("wifiPass", AES.encryptString(name, S_PS_AES_KEY));
            File file = new File(getCachePath());
            file.mkdirs();

            boolean result = FileUtil.byteToFile(JSON.toJSONBytes(wifiInfo), getCacheFile(context, EZ_WIFI_CONFIG_INFO));
            if (!result) {
                FileUtil.delete(file);
            }
        }

    }


}
