/*
 * Switches status bar icons between dark and light by toggling SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on
 * the decor view.
 */
package com.brirador.core.utils

import android.app.Activity
import android.view.View

/**
 * 状态栏图标颜色
 */
object StatusBarUtil {

    /**
     * 浅色状态栏背景：深色图标
     */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * 深色状态栏背景：浅色图标
     */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decorView = activity.window.decorView
        // Clears only that bit and keeps every other visibility flag.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
