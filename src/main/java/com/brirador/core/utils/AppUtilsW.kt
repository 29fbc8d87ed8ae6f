/*
 * Reads the app's display label and package name from the context that AppContext.context()
 * returns.
 */
package com.brirador.core.utils

import com.brirador.core.app.AppContext

/**
 * 应用信息
 */
object AppUtilsW {

    @JvmStatic
    fun getAppName(): String {
        val context = AppContext.context()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @JvmStatic
    fun getAppPackageName(): String = AppContext.context().packageName
}
