/*
 * Carries a mobile phone and its SMSCode with three read-only Boolean flags.
 */
package com.brirador.common.bean.user

data class VerifyBean(
    val ActivityOnTime: Boolean,
    val MobilePhone: String,
    val SMSCode: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
)
