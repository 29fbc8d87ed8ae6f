// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.sdk.core;

import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.smart.home.sdk.StubCloud;

/** The SDK's plugins by interface: the user plugin tells whether a user is logged in to the cloud. */
public final class PluginManager {
    private PluginManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> type) {
        if (type == ITuyaUserAggregationPlugin.class) {
            ITuyaUserAggregationPlugin user = () -> () -> StubCloud.get().currentUid() != null;
            return (T) user;
        }
        return null;
    }
}
