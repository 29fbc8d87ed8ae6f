// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.util;

/** Percentages of a range. */
public final class PercentUtils {
    private PercentUtils() {
    }

    /** The value of min..max that percent (0..100) stands for. */
    public static int percentToValue(int percent, int min, int max) {
        return min + Math.round((max - min) * percent / 100f);
    }
}
