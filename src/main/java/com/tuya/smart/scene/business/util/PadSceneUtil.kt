package com.tuya.smart.scene.business.util

import android.content.Context

/** How many scene cards a row of a grid holds: two on a phone, four on a tablet. */
object PadSceneUtil {
    /** key names the grid (tap-to-run cards, automation cards); both take the same count here. */
    @JvmStatic
    fun getSpanCount(isPad: Boolean, context: Context, key: String): Int = if (isPad) 4 else 2

    /** Recommended scenes' cards: as many as the other scene cards. */
    @JvmStatic
    fun getRecommendCardSpanCount(context: Context, isPad: Boolean): Int = getSpanCount(isPad, context, "recommend")
}
