package com.brirador.common.model.home

import com.google.gson.annotations.SerializedName

/**
 * 全局样式
 */
data class GlobalStyleResponse(

    @SerializedName("GLOBAL_COLOR")
    val color: String,

    @SerializedName("GLOBAL_BTN_COLOR")
    val btnColor: String,

    @SerializedName("BOTTOM_PICTURE_URL")
    val bottomPicture: String,

    val btnSize
    :String
)
