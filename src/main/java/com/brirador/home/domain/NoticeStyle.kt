package com.brirador.home.domain

/**
 * 公告的样式
 */
class NoticeStyle(val category: String) : ComponentStyle() {
}
