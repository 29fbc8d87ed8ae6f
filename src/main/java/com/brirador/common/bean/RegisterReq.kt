/*
 * Bundles a mobile phone number, verification code and password into one immutable value.
 */
package com.brirador.common.bean

data class RegisterReq(
    val mobilePhone: String,
    val verifyCode: String,
    val password: String
)
