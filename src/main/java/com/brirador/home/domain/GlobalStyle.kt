package com.brirador.home.domain

/**
 * 全局的风格设置
 */
class GlobalStyle(val color: String = "",
                  val btnColor: String = "",
                  val bottomPicture: String = "",
                  val btnSize: String = "") : ComponentStyle() {

}
