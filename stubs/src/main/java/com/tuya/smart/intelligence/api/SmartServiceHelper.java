// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.intelligence.api;

/** Whether the app runs the smart-service (intelligence) edition, which has its own services page; this app does not. */
public final class SmartServiceHelper {
    private SmartServiceHelper() {
    }

    public static boolean isSupportIntelligence() {
        return false;
    }
}
