// Stand-in for the Intelligoo door SDK's entry (its BLE door controllers are devices that cannot be had here):
// only the callback type that the settings page hands to it.
package com.intelligoo.sdk;

import android.os.Bundle;

public class LibInterface {

    /** The SDK's answer to a door operation: a result code and its details. */
    public interface ManagerCallback {
        void setResult(int result, Bundle bundle);
    }
}
