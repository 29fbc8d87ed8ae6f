package com.brirador.common.bean.home

import java.io.Serializable

/**
 * 图文导航一行的样式：按钮大小和列数
 */
data class ColumnData(val btnSize: Int, val column: Int) : Serializable
