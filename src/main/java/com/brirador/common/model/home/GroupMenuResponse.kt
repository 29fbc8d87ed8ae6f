package com.brirador.common.model.home

import com.brirador.common.bean.home.Data

/**
 * 组装完的grid的数据
 */
data class GroupMenuResponse(
    val label: String,
    val value: MutableList<Data>
)
