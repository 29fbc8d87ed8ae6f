package com.lanletec.blelib.util;

/**
 * Bit helpers of the band SDK.
 */
public final class BitUtils {
    private BitUtils() {
    }

    /** The position (from 0) of the first bit of value that equals bit (0 or 1); -1 when none. */
    public static int getPosBitValue(int value, int bit) {
        for (int i = 0; i < 32; i++) {
            if ((value >> i & 1) == bit) {
                return i;
            }
        }
        return -1;
    }
}
