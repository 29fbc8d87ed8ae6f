package com.brirador.home.domain

/**
 * 头部导航的风格
 */
class NavigationStyle(val isShowPrecinct: String = "",
                      val precinctNameColor: String = "",
                      val precinctNameSize: Int = 0,
                      val logoUrl: String = "",
                      val topPicture: String = "") : ComponentStyle() {
}
