/*
 * Model for one banner page; the default binding loads url into an ImageView page.
 */
package com.brirador.core.ui.widget.banner.core

/**
 * 轮播图数据，url 为图片地址
 */
open class BannerMo {
    var url: String? = null
}
