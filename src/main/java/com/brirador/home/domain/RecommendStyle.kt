package com.brirador.home.domain

/**
 * 产品推荐（首页推荐）的样式
 */
class RecommendStyle(val height: Float) : ComponentStyle() {
}
