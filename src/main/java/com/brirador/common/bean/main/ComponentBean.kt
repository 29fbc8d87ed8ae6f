package com.brirador.common.bean.main

/**
 * 底部组件（210715）：transferType 为 1 时跳转小程序，htmlTransferUrl 为 H5 地址
 */
data class ComponentBean(
    val parentKey: String = "",
    val precinctId: Int = 0,
    val styleCode: String = "",
    val transferType: Int = 0,
    val transferUrl: String = "",
    val companyAppId: String = "",
    val originalAppletId: String = "",
    val htmlTransferUrl: String = ""
)
