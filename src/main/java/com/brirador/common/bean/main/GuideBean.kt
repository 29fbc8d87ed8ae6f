package com.brirador.common.bean.main

/**
 * 引导页（19700101）：picUrl 为逗号分隔的图片地址
 */
data class GuideBean(val picUrl: String = "")
