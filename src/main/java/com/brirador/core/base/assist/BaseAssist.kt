/*
 * Keeps a log tag and an optional Context for one screen, prints lifecycle debug logs and shows
 * toasts through ToastUtil. setTag and setContext return the same instance so they chain, and
 * setContext must come before any toast by resource id.
 */
package com.brirador.core.base.assist

import android.content.Context
import android.util.Log
import com.brirador.core.app.AppDebug
import com.brirador.core.base.utils.ToastUtil

/**
 * 基础辅助类：生命周期日志与 Toast
 */
class BaseAssist {

    private var mTag: String = BaseAssist::class.java.simpleName

    private var mContext: Context? = null

    fun setTag(tag: String): BaseAssist {
        mTag = tag
        return this
    }

    fun setContext(context: Context): BaseAssist {
        mContext = context
        return this
    }

    /**
     * Lifecycle logs print only when AppDebug.isOpenLog is on.
     */
    fun printLog(method: String) {
        if (AppDebug.isOpenLog()) Log.d(mTag, method)
    }

    /**
     * Errors are logged whatever AppDebug says, unlike printLog(method).
     */
    fun printLog(throwable: Throwable, method: String) {
        Log.e(mTag, method, throwable)
    }

    /**
     * Formats text with the arguments when there are any.
     */
    fun showToast(text: String?, formatArgs: Array<out Any?>) {
        if (text == null) return
        // Text with no arguments skips String.format, so a lone % shows as typed. "%d saved" with
        // [3] shows "3 saved".
        ToastUtil.show(if (formatArgs.isEmpty()) text else String.format(text, *formatArgs))
    }

    fun showToast(resId: Int, formatArgs: Array<out Any?>) {
        val context = mContext ?: return
        showToast(context.getString(resId), formatArgs)
    }
}
