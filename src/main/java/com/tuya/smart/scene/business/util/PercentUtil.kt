/*
 * Converts between a number data point's raw value and the percentage shown. A range whose max is
 * not above its min gives the floor, 0 or 1.
 */
package com.tuya.smart.scene.business.util

import kotlin.math.roundToInt

/** Number data points shown as percentages of their range (0..100%, or 1..100% for "percent1"). */
object PercentUtil {
    /**
     * Example: min 0, max 200, value 50 gives 50 * 100 / 200 = 25%. Values outside the range are
     * clamped to 0 or 100.
     */
    @JvmStatic
    fun valueToPercent(value: Int, min: Int, max: Int): Int =
        if (max <= min) 0 else ((value - min) * 100f / (max - min)).roundToInt().coerceIn(0, 100)

    @JvmStatic
    fun valueToPercentFromOne(value: Int, min: Int, max: Int): Int =
        if (max <= min) 1 else (1 + (value - min) * 99f / (max - min)).roundToInt().coerceIn(1, 100)

    /**
     * Reverses the function above: 1% gives min and 100% gives max. The percent is not clamped.
     */
    @JvmStatic
    fun percentToValueFromOne(percent: Int, min: Int, max: Int): Int =
        min + ((percent - 1) * (max - min) / 99f).roundToInt()

    @JvmStatic
    fun getPercent(value: Int, min: Int, max: Int): String = "${valueToPercent(value, min, max)}%"

    @JvmStatic
    fun getPercentFromOne(value: Int, min: Int, max: Int): String = "${valueToPercentFromOne(value, min, max)}%"
}
