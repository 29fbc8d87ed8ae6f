// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing module calls.
package com.tuya.smart.home.sdk.builder;

import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;

/** A camera's QR-code pairing: the network it is to join and the home's pairing token. */
public class TuyaCameraActivatorBuilder {
    String ssid;
    String password;
    String token;
    ITuyaSmartCameraActivatorListener listener;

    public TuyaCameraActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public TuyaCameraActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public TuyaCameraActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public TuyaCameraActivatorBuilder setListener(ITuyaSmartCameraActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    /** The code the camera reads from the phone's screen: the network, its password and the token, as JSON. */
    public void createQRCode() {
        com.google.gson.JsonObject code = new com.google.gson.JsonObject();
        code.addProperty("s", ssid);
        code.addProperty("p", password);
        code.addProperty("t", token);
        listener.onQRCodeSuccess(code.toString());
    }
}
