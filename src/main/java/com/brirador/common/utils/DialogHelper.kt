/*
 * Thin wrappers that build and show XPopup confirm dialogs.
 */
package com.brirador.common.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * 弹窗工具
 */
object DialogHelper {

    /**
     * 确认弹窗，有确定和取消
     */
    fun showConfirmDialog(
        context: Context?,
        title: String,
        message: String,
        confirmListener: OnConfirmListener,
    ) {
        XPopup.Builder(context)
            .asConfirm(title, message,confirmListener)
            .show()
    }

    /**
     * 确认弹窗，有确定和取消
     */
    fun showConfirmDialog(
        context: Context?,
        message: String,
        confirmBtnText: String,
        cancelBtnText: String,
        confirmListener: OnConfirmListener,
        cancelListener: OnCancelListener,
    ) {
        // XPopup takes the cancel text before the confirm text, so the button texts are passed in
        // the reverse of this method's order; the title is left empty.
        XPopup.Builder(context)
            .asConfirm("", message,cancelBtnText,confirmBtnText, confirmListener,cancelListener,false)
            .show()
    }

}
