// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** Which part of the day a scene's effective period covers. */
public enum TimeInterval {
    TIME_INTERVAL_ALL_DAY("allDay"),
    TIME_INTERVAL_DAY("daytime"),
    TIME_INTERVAL_NIGHT("night"),
    TIME_INTERVAL_CUSTOM("custom");

    private final String value;

    TimeInterval(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
