// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.commonbiz.api.family;

/** The family module's settings: homes have rooms; this app manages homes (families), so it supports the home manager. */
public final class FamilyConfigUtil {
    private FamilyConfigUtil() {
    }

    public static boolean isSupportHomeManager() {
        return true;
    }
}
