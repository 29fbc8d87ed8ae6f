// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.tyutils.config;

/** Where the app's cloud runs. */
public enum TYRegionEnum {
    CHINA("China"), INTERNATION("International");

    private final String value;

    TYRegionEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
