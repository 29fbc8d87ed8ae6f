package com.cynonex.voip.sdk;

/**
 * Stand-in for the EVVoip SDK's settings (VoIP client): the debug switch.
 */
public final class EVVoipConfig {
    private static boolean debug;

    private EVVoipConfig() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }
}
