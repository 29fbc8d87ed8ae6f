// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing screens call.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
