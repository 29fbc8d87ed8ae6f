package com.tuya.smart.scene.business.util

import android.app.Activity

/** Tablet layouts: the app runs in phone layout. */
object PadWrapperUtil {
    @JvmStatic
    fun isPadMode(): Boolean = false

    /** Width and height of a popup on a tablet: two thirds of the screen width, half its height. */
    @JvmStatic
    fun getPadPopupSizeSpec(activity: Activity): IntArray {
        val metrics = activity.resources.displayMetrics
        return intArrayOf(metrics.widthPixels * 2 / 3, metrics.heightPixels / 2)
    }
}
