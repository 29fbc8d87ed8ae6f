// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.tuyapackconfig;

/** The app package's build options; this app sets none, so each option is its default. */
public final class PackConfig {
    private PackConfig() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
