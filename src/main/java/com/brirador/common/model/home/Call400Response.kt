package com.brirador.common.model.home

/**
 * description ： 客服中心联系电话
 */
data class Call400Response(
    val contractPhone: String = "",
    val companyName: String = ""
)
