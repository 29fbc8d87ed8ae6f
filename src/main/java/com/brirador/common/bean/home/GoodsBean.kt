package com.brirador.common.bean.home

import java.io.Serializable

/**
 * 商城商品（2021052603）：小程序 appId、企业 appId 和商品列表
 */
data class GoodsBean(
    val appId: String = "",
    val companyAppId: String = "",
    val goodsList: List<GoodsListBean> = emptyList()
) : Serializable
