/*
 * Holds the style settings for the top of the home page as parsed by Gson; topPicture is read from
 * the TOP_STYLE_PIC_URL key, and every other field from its own name.
 */
package com.brirador.common.model.home

import com.google.gson.annotations.SerializedName

/**
 * Plain class rather than data class, so instances compare by identity and have no copy method.
 */
class NavigationStyleResponse(
    /**
     * 是否显示右上角小区名称
     */
    val isShowPrecinct: String,

    /**
     * 右上角小区名称颜色
     */
    val precinctNameColor: String,

    /**
     * 右上角小区名称大小
     */
    val precinctNameSize: Int,

    /**
     * 公司logo
     */
    val logoUrl: String,

    /**
     * 顶部样式图片 url
     */
    @SerializedName("TOP_STYLE_PIC_URL")
    val topPicture: String,
) {

}
