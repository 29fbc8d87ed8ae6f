/*
 * Base activity with shared helpers. On creation it lets the window draw into the display cutout
 * on Android P and later. It keeps at most one loading dialog in a field: showLoading reuses that
 * dialog, and closeLoading dismisses and clears it. Error text is shown as toasts.
 */
package com.brirador.core.base.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.brirador.core.R
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.AlertDialog
import com.brirador.core.dialog.DialogManager

/**
 * Activity的基类，包含一些Activity的公共方法
 */
abstract class SmartLifeActivity : AppCompatActivity() {
    // 加载框
    private var mLoadingDialog: AlertDialog? = null

    /**
     * 用于启动Activity并接收返回结果
     */
    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            // Short-edges mode lets content extend into the cutout area along the short screen
            // edges.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Setting the attributes back applies the changed cutout mode to the window.
            window.attributes = lp
        }
    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        showLoading("加载中...")
    }

    /**
     * 显示加载框
     *
     * @param msg 提示内容
     */
    fun showLoading(msg: String) {
        // If a dialog is already visible, only its text changes, so repeated calls never stack
        // dialogs.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing()) {
            (mLoadingDialog!!.getView(R.id.tv_dialog_content) as TextView).text = msg
            return
        }
        mLoadingDialog = DialogManager.showLoading(this, msg)
    }

    /**
     * 关闭加载框
     */
    fun closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing()) {
            mLoadingDialog!!.dismiss()
        }
        // Cleared even when the dialog was not showing, so the next showLoading builds a fresh
        // one.
        mLoadingDialog = null
    }

    fun showErrorMsg(msg: String?) {
        ToastUtil.show(msg)
    }

    fun showErrorMsg(errorCode: String, msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg)
        } else {
            // Reached only for an empty msg, so the toast ends after the comma, e.g. "errorCode =
            // 500, ".
            ToastUtil.show("errorCode = $errorCode, $msg")
        }
    }
}
