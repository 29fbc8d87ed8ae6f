/*
 * Shows a draggable floating button over an activity by adding an inflated layout to the window
 * content frame.
 */
package com.brirador.common.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.brirador.common.databinding.FloatingMenuBinding
import com.brirador.core.ui.widget.DragView

/**
 * 悬浮按钮：可拖动，显示在页面内容之上，点击回调
 */
class FloatMenu(private val activity: Activity) {

    private val content: ViewGroup = activity.findViewById(android.R.id.content)
    /**
     * Inflated with the content frame as parent only to get layout parameters; show attaches it
     * later.
     */
    private val binding = FloatingMenuBinding.inflate(LayoutInflater.from(activity), content, false)

    fun setSrc(@DrawableRes resId: Int) {
        binding.floatingMenuDiv.setImageResource(resId)
    }

    fun setOnClickCallback(callback: DragView.OnClickCallback) {
        binding.dragView.onClickCallback = callback
    }

    fun show() {
        // The parent check keeps repeated calls from adding the same view twice; added last, it
        // draws above the page.
        if (binding.root.parent == null) content.addView(binding.root)
    }

    fun dismiss() {
        content.removeView(binding.root)
    }
}
