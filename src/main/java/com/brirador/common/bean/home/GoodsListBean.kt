/*
 * One goods entry: every field defaults to an empty string except goodsPrice, which defaults to
 * null.
 */
package com.brirador.common.bean.home

import java.io.Serializable

data class GoodsListBean(
    val goodsName: String = "",
    val goodsPicUrl: String = "",
    val presentPrice: String = "",
    val goodsPrice: String? = null,
    val goodsUrl: String = ""
) : Serializable
