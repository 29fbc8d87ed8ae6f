/*
 * Carries a username, password and integer type as one immutable value.
 */
package com.brirador.common.bean

data class LoginReq(
    val username: String,
    val password: String,
    val type: Int,
)
