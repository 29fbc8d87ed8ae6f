// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Hears a pairing run: each device paired, or the error. */
public interface ITuyaDevActivatorListener {
    void onActiveSuccess(DeviceBean devResp);

    void onError(String errorCode, String errorMsg);
}
