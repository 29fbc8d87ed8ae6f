package com.brirador.home.domain

import com.brirador.common.bean.home.ColumnData

/**
 * 服务图标的风格
 */
class ServiceIconStyle(
    val row: Int,
    val columnDataList: List<ColumnData>,
    val columnList: List<Int>,
    val btnColor: String,
    val moveUpDistance: Float = 0f
) : ComponentStyle() {
}
