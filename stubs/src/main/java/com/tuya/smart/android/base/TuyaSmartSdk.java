// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.android.base;

import com.tuya.smart.sdk.TuyaSdk;

/** The SDK's base entry: its event bus is the SDK's one. */
public final class TuyaSmartSdk {
    private TuyaSmartSdk() {
    }

    public static TuyaSdk.EventBus getEventBus() {
        return TuyaSdk.getEventBus();
    }
}
