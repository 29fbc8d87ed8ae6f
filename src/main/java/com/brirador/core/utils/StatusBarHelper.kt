/*
 * Reads the system status bar height and makes the status bar transparent, with the content laid
 * out beneath it.
 */
package com.brirador.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * 状态栏高度与透明状态栏
 */
object StatusBarHelper {

    @JvmStatic
    fun getStatusbarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no status_bar_height resource.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Lets the content draw behind a transparent status bar.
     */
    @JvmStatic
    fun translucent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // ORs in the layout flags and keeps those already set, so the content extends under the
        // bar with stable insets.
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
