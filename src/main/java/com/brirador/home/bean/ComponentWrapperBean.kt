/*
 * Holds one home page component: its name and code, its data and style lists, optional style and
 * goods payloads, and flags with defaults. It implements Serializable.
 */
package com.brirador.home.bean

import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.Style
import com.brirador.common.bean.home.StyleDataBean
import java.io.Serializable

data class ComponentWrapperBean(
    val componentName: String,
    val componentCode: String,
    val dataList: List<Data>,
    val styleList: List<Style>,
    val styleData: StyleDataBean?,
    val goodsData: GoodsBean? = null,
    val authFlag: Int = 0,
    val homeVersion: Int = 1,
    val templateId: String = ""
) : Serializable {

    fun isDataListEmpty(): Boolean {
        return dataList.isEmpty()
    }

    fun isStyleListEmpty(): Boolean {
        return styleList.isEmpty()
    }
}
