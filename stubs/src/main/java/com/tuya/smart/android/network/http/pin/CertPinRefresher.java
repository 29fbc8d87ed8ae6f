// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.android.network.http.pin;

/** The SDK's certificate pinning; the personal SDK's callers use only its result callback. */
public final class CertPinRefresher {
    private CertPinRefresher() {
    }

    public interface IResultCallback {
        void onSuccess();

        void onError(String error);
    }
}
