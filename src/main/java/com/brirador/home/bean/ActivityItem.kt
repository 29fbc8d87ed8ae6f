package com.brirador.home.bean

/**
 * 活动卡片的展示文字
 */
data class ActivityItem(
    val count: String,
    val date: String,
    val name: String,
    val pictureUrls: String,
    val precinctName: String
)
