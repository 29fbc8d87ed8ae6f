// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.tangram.api;

/** The app's remote configuration, read by path; this app sets none, so each value is its default. */
public final class TuyaConfig {
    private TuyaConfig() {
    }

    public static TuyaConfig path(String path) {
        return new TuyaConfig();
    }

    public boolean valueBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }
}
