/*
 * Reads colors through a context stored by init; calling getColor before init throws
 * UninitializedPropertyAccessException.
 */
package com.brirador.core.utils

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * 资源读取，需先在 CoreModule 中 init
 */
object UIUtil {

    private lateinit var mContext: Context

    @JvmStatic
    fun init(context: Context) {
        // Prefers the application context over the one passed in.
        mContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(mContext, resId)
}
