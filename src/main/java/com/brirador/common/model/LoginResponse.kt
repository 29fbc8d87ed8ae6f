/*
 * Carries login result values as an immutable data class; every field defaults to false, an empty
 * string or zero.
 */
package com.brirador.common.model

/**
 * Kotlin generates equals, hashCode, toString and copy from these twelve properties.
 */
data class LoginResponse(
    val ActivityOnTime: Boolean = false,
    val CompanyCall: String = "",
    val ContactPhone: String = "",
    val LogoUrl: String = "",
    val NickName: String = "",
    val OwnerID: Int = 0,
    val PrecinctID: Long = 0L,
    val PrecinctName: String = "",
    val ServiceCall: String = "",
    val ServiceCallLogo: String = "",
    val needLimit: Boolean = false,
    val useReportConfig: Boolean = false,
)
