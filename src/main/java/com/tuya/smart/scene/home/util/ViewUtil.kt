package com.tuya.smart.scene.home.util

import android.content.Context
import android.view.View
import com.tuya.smart.scene.business.util.UIUtil

/** Layout helpers of the scene tab. */
object ViewUtil {
    /**
     * The empty list's picture sits lower on an otherwise empty page; with recommendations below it (showPadding),
     * it keeps only a small gap above.
     */
    @JvmStatic
    fun resizePadding(context: Context, view: View, showPadding: Boolean) {
        val top = UIUtil.dp2px(context, if (showPadding) 24 else 120)
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
