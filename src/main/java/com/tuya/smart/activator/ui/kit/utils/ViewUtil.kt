package com.tuya.smart.activator.ui.kit.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

/** Dims a window's content under a popup: a black overlay of the given opacity (0..1). */
fun applyDim(parent: ViewGroup, dimAmount: Float) {
    val dim = ColorDrawable(Color.BLACK)
    dim.setBounds(0, 0, parent.width, parent.height)
    dim.alpha = (255 * dimAmount).toInt()
    parent.overlay.add(dim)
}

fun clearDim(parent: ViewGroup) {
    parent.overlay.clear()
}
