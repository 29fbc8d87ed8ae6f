package com.brirador.user.bean

/**
 * 描述:登录方式
 */
enum class LoginMode {

    /**
     * 密码登录
     */
    PASSWORD,
    /**
     * 验证码登录
     */
    VERIFICATION_CODE
}
