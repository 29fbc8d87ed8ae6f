package com.brirador.common.bean.main

/**
 * 启动页广告（19102501）：图片地址和点击链接
 */
data class AdvertisementBean(val fileUrl: String? = null, val url: String? = null)
