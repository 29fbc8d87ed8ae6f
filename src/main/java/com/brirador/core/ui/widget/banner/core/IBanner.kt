/*
 * Configuration contract for a banner: data with an optional item layout, indicator, auto-play,
 * looping, interval, custom binding, listeners and page-scroll duration.
 */
package com.brirador.core.ui.widget.banner.core

import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import com.brirador.core.ui.widget.banner.indicator.IIndicator

interface IBanner {
    fun setBannerData(@LayoutRes layoutRes: Int, models: List<BannerMo>)

    fun setBannerData(models: List<BannerMo>)

    fun setIndicator(indicator: IIndicator<*>)

    fun setAutoPlay(autoPlay: Boolean)

    fun setLoop(loop: Boolean)

    fun setIntervalTime(intervalTime: Long)

    fun setBindAdapter(bindAdapter: IBindAdapter)

    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener)

    fun setBannerClickListener(onBannerClickListener: OnBannerClickListener)

    fun setScrollerDuration(duration: Int)

    /**
     * This is a fun interface, so a lambda works. BannerAdapter passes the page's holder, its
     * model and the real model index.
     */
    fun interface OnBannerClickListener {
        fun onBannerClick(viewHolder: BannerAdapter.BannerViewHolder, bannerMo: BannerMo, position: Int)
    }
}
