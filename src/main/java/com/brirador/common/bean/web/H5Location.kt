package com.brirador.common.bean.web

/**
 * 回传给 H5 的定位信息（H5getAppLocationCallJS）
 */
data class H5Location(
    val district: String?,
    val city: String?,
    val streetNo: String?,
    val street: String?,
    val latitude: String,
    val longitude: String
)
