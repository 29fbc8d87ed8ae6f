// Stand-in for the smart-home SDK, which is not served here (see README): only the members the lightning pages call.
package com.tuya.smart.sdk.api;

/** One device of the home, as the SDK hands it out (TuyaHomeSdk.Device). */
public interface ITuyaDevice {
    void removeDevice(IResultCallback callback);
}
