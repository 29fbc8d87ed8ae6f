/*
 * Shows short toasts and platform AlertDialogs, paints the status bar, and reports screen, status
 * bar and dp-to-pixel sizes; apart from the held theme callback, each call stands alone and keeps
 * no state.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum

/** Toasts, dialogs and system bars of the scene screens. */
object UIUtil {
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: String, style: TYCommonToastStyleEnum = TYCommonToastStyleEnum.NORMAL) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showTintDialog(context: Context, message: String) {
        // One OK button with a null listener, so pressing it only closes the dialog.
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: String? = null,
        content: String,
        leftText: Int = android.R.string.ok,
        rightText: Int = android.R.string.cancel,
        leftListener: (() -> Unit)? = null,
        rightListener: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Not cancelable, so back or a touch outside does not close it; the left text labels the
        // positive button, whose tap runs leftListener and then onConfirm.
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(false)
            .setPositiveButton(leftText) { _, _ ->
                leftListener?.invoke()
                onConfirm?.invoke()
            }
        // A rightText of 0 leaves out the negative button, so the dialog can only be closed
        // through the left one.
        if (rightText != 0) builder.setNegativeButton(rightText) { _, _ ->
            rightListener?.invoke()
            onCancel?.invoke()
        }
        builder.show()
    }

    @JvmStatic
    fun initSystemBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /**
     * Read from the system Resources, so no Context is needed.
     */
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it is
        // absent, and the height is then 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
     * 0.5 gives 5.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun initSystemBarColorForDialogActivity(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    private var themeCallback: (() -> Unit)? = null

    /** The app's theme does not change at run time: the callback is kept and never called. */
    @JvmStatic
    fun registerThemeCallback(callback: () -> Unit) {
        themeCallback = callback
    }

    @JvmStatic
    fun unregisterThemeCallback() {
        themeCallback = null
    }
}
