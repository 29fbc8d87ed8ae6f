/*
 * Converts dp to px with the density of the context held by AppGlobals, which must be set before
 * the first call.
 */
package com.brirador.base.utils

/**
 * 尺寸转换，按当前应用的屏幕密度
 */
object DisplayUtil {

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale = AppGlobals.get()!!.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
