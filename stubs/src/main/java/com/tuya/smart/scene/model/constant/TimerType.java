// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** A repeat pattern: one flag per weekday from Sunday, "1" when the day repeats. */
public enum TimerType {
    MODE_REPEAT_EVERYDAY("1111111"),
    MODE_REPEAT_WEEKDAY("0111110"),
    MODE_REPEAT_WEEKEND("1000001"),
    MODE_REPEAT_ONCE("0000000");

    private final String type;

    /** The patterns of all presets. */
    public static final java.util.List<String> types = java.util.Arrays.asList("1111111", "0111110", "1000001", "0000000");

    TimerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
