// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.tyutils.config;

/** The app's build settings: this app's cloud is in the China region. */
public final class TYAppConfig {
    private TYAppConfig() {
    }

    public static TYRegionEnum getRegionType() {
        return TYRegionEnum.CHINA;
    }
}
