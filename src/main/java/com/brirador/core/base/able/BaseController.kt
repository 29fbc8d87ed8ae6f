/*
 * Default screen hooks: status bar framing, title bar and status bar are on unless overridden, and
 * the keyboard-handling flag is off.
 */
package com.brirador.core.base.able

interface BaseController {
    fun isStatusBarFrame(): Boolean {
        return true
    }
    fun isAddTitleBar(): Boolean {
        return true
    }
    fun isAddStatusBar(): Boolean {
        return true
    }

    /**
     * 是否做了键盘弹出处理内置
     */
    fun isContentAssistSafe(): Boolean {
        return false
    }
}
