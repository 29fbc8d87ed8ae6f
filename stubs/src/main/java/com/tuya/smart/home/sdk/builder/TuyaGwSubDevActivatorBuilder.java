// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing core calls.
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/** Settings of a sub-device pairing: the gateway that lets its sub-devices in. */
public class TuyaGwSubDevActivatorBuilder {
    Context context;
    String devId;
    long timeOut;
    ITuyaSmartActivatorListener listener;

    public TuyaGwSubDevActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /** The gateway's device id. */
    public TuyaGwSubDevActivatorBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public TuyaGwSubDevActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaGwSubDevActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }
}
