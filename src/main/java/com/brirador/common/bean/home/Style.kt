package com.brirador.common.bean.home

import java.io.Serializable

/**
 * 模板样式：样式编码、样式值和子样式
 */
data class Style(
    val styleCode: String = "",
    val styleValue: String = "",
    val childStyleList: List<Style> = emptyList()
) : Serializable
