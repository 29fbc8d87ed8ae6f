/*
 * Both switches are hard-coded to return false, so debug-only branches that check them stay off.
 */
package com.brirador.core.app

object AppDebug {
    /**
     * 是否是debug模式
     */
    fun isDebug(): Boolean {
        return false
    }

    /**
     * 是否打开相关日志
     */
    fun isOpenLog(): Boolean {
        return false
    }

}
