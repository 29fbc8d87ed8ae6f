/*
 * Custom page binding; BannerAdapter calls it, with the real index, in place of url loading.
 */
package com.brirador.core.ui.widget.banner.core

/**
 * 自定义轮播条目的数据绑定
 */
interface IBindAdapter {
    fun onBind(viewHolder: BannerAdapter.BannerViewHolder, mo: BannerMo, position: Int)
}
