/*
 * Pairs a component with its data items; homeVersion defaults to 1.
 */
package com.brirador.home.domain

import com.brirador.common.bean.home.Data

data class ComponentData(
    val component: Component,
    val homeVersion: Int = 1,
    val dataList: List<Data>
)
