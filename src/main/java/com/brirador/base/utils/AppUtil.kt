package com.brirador.base.utils

import android.content.Context

object AppUtil {

    /**
     * @return 应用包名，context 为 null 时为空字符串
     */
    @JvmStatic
    fun getPackageName(context: Context?): String {
        return context?.packageName ?: ""
    }
}
