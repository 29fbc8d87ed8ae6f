package com.tuya.smart.activator.ui.kit.utils.wifiutil;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tuya.smart.sdk.TuyaSdk;

public final class Wifi {
    public static final Wifi INSTANCE = new Wifi();

    private Wifi() {
    }

    /** The name of the Wi-Fi network the phone is on, without quotes; "" when there is none. */
    public String getCurrentSsid() {
        WifiManager manager = (WifiManager) TuyaSdk.getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }
}
