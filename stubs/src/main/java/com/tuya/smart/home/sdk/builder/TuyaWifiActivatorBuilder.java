// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing screens call.
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/**
 * Settings of a Wi-Fi pairing (mode "EZ" or "AP"): the network and password handed to the waiting devices,
 * the home's token and how many seconds to wait for them. Steps reported: found, then bound, with the device.
 */
public class TuyaWifiActivatorBuilder {
    public static final String STEP_FOUND = "device_find";
    public static final String STEP_BOUND = "device_bind_success";

    public Context context;
    public String mode;
    public String ssid;
    public String password;
    public String token;
    public long timeOut;
    public ITuyaSmartActivatorListener listener;

    public TuyaWifiActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public TuyaWifiActivatorBuilder setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public TuyaWifiActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public TuyaWifiActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public TuyaWifiActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public TuyaWifiActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaWifiActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
