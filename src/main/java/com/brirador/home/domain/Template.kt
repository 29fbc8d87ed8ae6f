package com.brirador.home.domain

/**
 * 首页模板：全局样式、导航样式和组件列表
 */
data class Template(
    val globalStyle: GlobalStyle,
    val navigationStyle: NavigationStyle,
    val componentDataList: List<ComponentData>
)
