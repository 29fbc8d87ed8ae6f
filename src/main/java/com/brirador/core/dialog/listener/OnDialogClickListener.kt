/*
 * A single-method callback for a click on a dialog's child view, usable as a lambda.
 */
package com.brirador.core.dialog.listener

import android.view.View
import com.brirador.core.dialog.AlertDialog

/**
 * AlertDialog 中子 View 的点击回调
 */
fun interface OnDialogClickListener {
    fun onClick(dialog: AlertDialog, view: View)
}
