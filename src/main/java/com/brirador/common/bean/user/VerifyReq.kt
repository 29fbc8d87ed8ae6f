/*
 * Pairs a mobile phone number with an Int type; both are read-only.
 */
package com.brirador.common.bean.user

data class VerifyReq(
    val mobilePhone: String,
    val type: Int
)
