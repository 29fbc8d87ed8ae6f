package com.brirador.home.message.bean

/**
 * 消息：way 是来源（1 邻里中心 … 6 访客），msgType 2 带链接 msgUrl，readCount 0 为未读
 */
data class MessageBean(
    val id: Int,
    val way: Int,
    val msgType: Int,
    val msgTitle: String,
    val msgUrl: String,
    val createTime: String,
    val readCount: Int
)
