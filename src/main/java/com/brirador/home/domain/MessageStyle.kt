package com.brirador.home.domain

/**
 * 消息的样式
 */
class MessageStyle(val imgUrl: String, val interval: Int) : ComponentStyle() {
}
