/*
 * Describes one page component with its settings, data entries and styles; styleList and styleData
 * fall back to empty when not supplied.
 */
package com.brirador.common.bean.home

data class ComponentBean(
    val authFlag: Int,
    val componentCode: String,
    val componentName: String,
    val componentType: Int,
    val createTime: String,
    val data: List<Data>,
    val hiddenFlag: Int,
    val id: Int,
    val orderId: Int,
    val precinctId: Int,
    val status: Int,
    val styleList: List<Style> = emptyList(),
    val synFlag: Int,
    val updateTime: String,
    val styleData:String = "",
    val templateId: String?
)
