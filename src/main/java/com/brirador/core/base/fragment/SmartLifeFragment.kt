/*
 * Gives fragments one loading dialog from DialogManager and toast helpers for error messages. The
 * dialog reference sits in a lateinit field, so the no-argument showLoading can close an earlier
 * dialog before opening one with default text.
 */
package com.brirador.core.base.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

import com.brirador.core.R
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.AlertDialog
import com.brirador.core.dialog.DialogManager

abstract class SmartLifeFragment: Fragment() {

    private lateinit var mLoadingDialog: AlertDialog

    /**
     * The launcher is created when the fragment object is constructed, because it is a property
     * initializer.
     */
    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> = BetterActivityResult.registerActivityForResult(this)


    //---------- 加载界面 - start ----------//

    fun showLoading() {
        if (::mLoadingDialog.isInitialized) {
            closeLoading()
        }
        showLoading("加载中...")
    }

    fun showLoading(msg: String) {
        mLoadingDialog = DialogManager.showLoading(requireContext(), msg)
        // 对话框已显示时更新提示文字
        if (mLoadingDialog.isShowing) {
            val textView = mLoadingDialog.getView<TextView>(R.id.tv_dialog_content)
            textView.text = msg
        }
    }

    fun closeLoading() {
        DialogManager.closeDialog(mLoadingDialog)
    }

    fun showErrorMsg(msg: String?) {
        ToastUtil.show(msg)
    }

    fun showErrorMsg(errorCode: String, msg: String) {
        // A non-empty message is shown on its own. The code appears only when msg is empty, for
        // example code "500" with "" shows "errorCode = 500, ".
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg)
            return
        }
        ToastUtil.show("errorCode = $errorCode, $msg")
    }

    //---------- 加载界面 - end ----------//

}
