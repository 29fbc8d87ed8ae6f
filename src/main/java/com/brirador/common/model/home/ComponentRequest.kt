package com.brirador.common.model.home

/**
 * 首页组件接口方法参数
 */
data class ComponentRequest(
    val componentCode: String,
    val authFlag: String,
    val showCount: String,
    val noticeCategory: String,
    val templateId: String
)
