/*
 * Classifies a Wi-Fi network name by prefix and substring rules and answers true or false. Both
 * public checks share one prefix list, built on the first call of either. The list holds the
 * pipe-separated value from the asset file asset_resource.json, or the themed ap_default_ssid
 * attribute when the asset has none, followed by one fixed entry. After that first call the list
 * is kept for the life of the process, so later asset or theme changes are not seen. A name
 * matches if, in lower case, it starts with any list entry or passes one of several built-in
 * fragment tests.
 */
package com.tuya.smart.activator.ui.kit.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.tuya.smart.activator.ui.kit.R;
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BindDeviceUtils {
    private BindDeviceUtils() {

    }

    /**
     * Stays null until a public check fills it. It is only touched from the synchronized static
     * methods, so the class lock guards its one-time build.
     */
    private static List<String> mSSIDList;

    /**
     * Tests the network the phone is on now. It returns false when no current name is available,
     * before any matching is done.
     */
    public static synchronized boolean isAPMode(Context context) {
        boolean ret = true;
        if (mSSIDList == null) {
            mSSIDList = new ArrayList<String>();
            StringAssets s = AssetsUtils.getDataFromAssets(context, "asset_resource.json");
            String strAPList = "";
            if (s.getAp_mode_ssid() != null) {
                strAPList = s.getAp_mode_ssid();
            } else {
                TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.ap_default_ssid});
                strAPList = typedArray.getString(0);
                typedArray.recycle();
            }
            if (TextUtils.isEmpty(strAPList)) {
                mSSIDList.add("SmartLife");
            } else {
                // Splits on a literal pipe, so an asset value of "Abc|Xyz" adds "Abc" and "Xyz".
                // An empty middle segment, as in "Abc||Xyz", adds "", which is a prefix of every
                // name.
                String[] ssids = strAPList.split("\\|");
                mSSIDList.addAll(Arrays.asList(ssids));
            }
            mSSIDList.add("ESP");
        }
        String curSsid = Wifi.INSTANCE.getCurrentSsid();
        if (TextUtils.isEmpty(curSsid)) {
            return false;
        }
        // Lower-cases the name, so "SL-01" becomes "sl-01" and passes the startsWith("sl") test.
        // List entries are lower-cased in isStartWithDefaultSSID, so the whole match ignores case.
        curSsid = curSsid.toLowerCase();

        if (isStartWithDefaultSSID(curSsid)
                || curSsid.startsWith("TuyaSmart".toLowerCase())
                || curSsid.contains("SmartLife".toLowerCase())
                || curSsid.contains("-TLinkAP-".toLowerCase())
                || curSsid.contains("undefined".toLowerCase())
                || curSsid.contains("GEENI".toLowerCase())
                || curSsid.startsWith("SL".toLowerCase())
                ) {
            return ret;
        } else {
            return false;
        }

    }


    /**
     * Applies the same rule as isAPMode to a name the caller supplies instead of the current
     * network. A null or empty name returns false.
     */
    public static synchronized boolean isSuitableAP(Context context, String ssid) {
        boolean ret = true;
        if (mSSIDList == null) {
            mSSIDList = new ArrayList<String>();
            StringAssets s = AssetsUtils.getDataFromAssets(context, "asset_resource.json");
            String strAPList = "";
            if (s.getAp_mode_ssid() != null) {
                strAPList = s.getAp_mode_ssid();
            }else {
                TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.ap_default_ssid});
                strAPList = typedArray.getString(0);
                typedArray.recycle();
            }

            if (TextUtils.isEmpty(strAPList)) {
                mSSIDList.add("SmartLife");
            } else {
                String[] ssids = strAPList.split("\\|");
                mSSIDList.addAll(Arrays.asList(ssids));
            }
            mSSIDList.add("ESP");
        }


        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        String curSsid = ssid.toLowerCase();
        if (isStartWithDefaultSSID(curSsid)
                || curSsid.startsWith("TuyaSmart".toLowerCase())
                || curSsid.contains("SmartLife".toLowerCase())
                || curSsid.contains("-TLinkAP-".toLowerCase())
                || curSsid.contains("undefined".toLowerCase())
                || curSsid.contains("GEENI".toLowerCase())
                || curSsid.startsWith("SL".toLowerCase())) {
            return ret;
        } else {
            return false;
        }

    }

    /**
     * Scans the cached list in order and returns false when the list has not been built. Both
     * callers build the list first.
     */
    private static boolean isStartWithDefaultSSID(String curSsid) {
        if (mSSIDList != null) {
            for (String ssid : mSSIDList) {
                if (curSsid.startsWith(ssid.toLowerCase())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
