package com.brirador.common.model.home

import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.home.Style

/**
 * 首页模板接口返回的数据
 */
data class HomeTemplateResponse(
    //公共的样式数据
    val global: MutableList<Style>,

    //全局样式
    val globalStyle: String?,

    //所有模块的数据模型
    val module: MutableList<ComponentBean>
)
