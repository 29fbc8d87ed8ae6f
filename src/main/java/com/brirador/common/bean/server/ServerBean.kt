package com.brirador.common.bean.server

/**
 * 服务器：名称和地址
 */
data class ServerBean(val name: String, val url: String)
