package com.brirador.user.bean

/**
 * 描述:忘记密码、重置密码页面枚举
 */
enum class PasswordAction {

    /**
     * 忘记密码
     */
    FORGOT_PASSWORD,
    /**
     * 重置密码
     */
    RESET_PASSWORD
}
