/*
 * Converts dp to px, rounding to the nearest pixel: 3dp at density 1.5 gives 5.
 */
package com.brirador.core.utils

import android.content.Context

object DensityUtil {

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
