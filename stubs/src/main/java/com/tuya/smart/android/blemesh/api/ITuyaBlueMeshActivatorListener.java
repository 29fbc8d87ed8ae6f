// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Hears a mesh gateway pairing: each device bound, each that failed, and the end of the run. */
public interface ITuyaBlueMeshActivatorListener {
    void onSuccess(String mac, DeviceBean devBean);

    void onFinish();

    void onError(String mac, String errorCode, String errorMsg);
}
