/*
 * Listens to global layouts of the activity's content view and calls the listener only when the
 * keyboard's visibility differs from the last state seen; isSoftShowing answers the same question
 * once, from the decor view.
 */
package com.tuya.smart.scene.business.util.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Tells a screen when the soft keyboard opens and closes (the visible window shrinks by more than a quarter). */
class KeyboardStateObserver private constructor(activity: Activity) {
    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    private val content: View = activity.findViewById(android.R.id.content)
    private var listener: OnKeyboardVisibilityListener? = null
    /**
     * Starts false, so a keyboard already open at creation is reported as shown on the first
     * layout.
     */
    private var shown = false

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val now = isShowing(content)
            if (now != shown) {
                shown = now
                if (now) listener?.onKeyboardShow() else listener?.onKeyboardHide()
            }
        })
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun getKeyboardStateObserver(activity: Activity) = KeyboardStateObserver(activity)

        @JvmStatic
        fun isSoftShowing(activity: Activity): Boolean = isShowing(activity.window.decorView)

        private fun isShowing(view: View): Boolean {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val height = view.rootView.height
            // Example: root height 2000 and visible bottom 1200 leave 800 hidden, over 500, so
            // shown; a zero height counts as hidden.
            return height > 0 && height - rect.bottom > height / 4
        }
    }
}
