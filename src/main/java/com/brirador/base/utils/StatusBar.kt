/*
 * Sets an activity's status bar color and its dark-icon and layout flags in one call.
 */
package com.brirador.base.utils

import android.app.Activity
import android.view.View

object StatusBar {

    /**
     * @param darkFont     状态栏使用深色文字、图标
     * @param color        状态栏颜色
     * @param translucent  内容延伸到状态栏下方
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, darkFont: Boolean, color: Int, translucent: Boolean) {
        val window = activity.window
        window.statusBarColor = color
        // Starts from the current flags, so other system UI flags already set are kept.
        var flags = window.decorView.systemUiVisibility
        // The light-status-bar flag is set or cleared on every call, so darkFont false undoes an
        // earlier true.
        flags = if (darkFont) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        if (translucent) {
            // translucent only adds the layout flags; passing false does not remove them once set.
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.decorView.systemUiVisibility = flags
    }
}
