package com.brirador.common.model.user

/**
 * 获取验证码返回数据
 */
data class VerifyResponse(
    val ActivityOnTime: Boolean,
    val MobilePhone: String,
    val SMSCode: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
)
