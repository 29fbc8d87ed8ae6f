/*
 * Shows toasts from any thread using one stored Context. Until init runs, every show call returns
 * without doing anything.
 */
package com.brirador.core.base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toast 工具类，需先在 CoreModule 中 init
 */
object ToastUtil {

    private var mContext: Context? = null

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    fun init(context: Context) {
        // The application Context is stored so that this singleton does not keep an activity
        // alive.
        mContext = context.applicationContext ?: context
    }

    /**
     * Empty text shows nothing; calls from other threads are posted to the main thread.
     */
    @JvmOverloads
    fun show(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        val context = mContext ?: return
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show()
        } else {
            mHandler.post { Toast.makeText(context, text, duration).show() }
        }
    }

    @JvmOverloads
    fun show(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        // Without init the lookup yields null, and show returns silently.
        show(mContext?.getString(resId), duration)
    }
}
