// Stand-in for the smart-home SDK, which is not served here (see README): only the members the share and personal pages call.
package com.tuya.smart.sdk;

public final class TuyaBaseSdk {
    private TuyaBaseSdk() {
    }

    public static boolean isForeignAccount() {
        return TuyaSdk.isForeignAccount();
    }
}
