/*
 * Builds a banner carousel inside the Banner view. Setters store options in fields, and
 * setBannerData stores the models and runs init, which passes those options to a lazily created
 * BannerAdapter and AutoPlayViewPager and then attaches the pager and indicator to the banner.
 * Only auto play, bind adapter and scroller duration reach the adapter or pager at once; loop,
 * interval, click listener and indicator apply on the next setBannerData. The delegate also
 * listens to its own pager and maps pager positions to model indexes with modulo.
 */
package com.brirador.core.ui.widget.banner.core

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager

import com.brirador.core.R
import com.brirador.core.ui.widget.banner.Banner
import com.brirador.core.ui.widget.banner.indicator.CircleIndicator
import com.brirador.core.ui.widget.banner.indicator.IIndicator

class BannerDelegate(val context: Context, val banner: Banner) : IBanner, ViewPager.OnPageChangeListener {

    private val mAdapter: BannerAdapter by lazy { BannerAdapter(context) }
    private val mViewPager: AutoPlayViewPager by lazy { AutoPlayViewPager(context) }
    private var mOnPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var mIndicator: IIndicator<*>? = null
    private var mAutoPlay: Boolean = false
    private var mLoop: Boolean = false
    private var mIntervalTime: Long = 5 * 1000
    //Banner数据源
    private var mBannerMos: List<BannerMo> = listOf()
    private var mOnBannerClickListener: IBanner.OnBannerClickListener? = null
    // item 滑动时间间隔，默认-1
    private var mScrollerDuration = -1

    override fun setBannerData(@LayoutRes layoutRes: Int, models: List<BannerMo>) {
        mBannerMos = models
        init(layoutRes)
    }

    override fun setBannerData(models: List<BannerMo>) {
        setBannerData(R.layout.banner_item_image, models)
    }

    override fun setIndicator(indicator: IIndicator<*>) {
        // Only the first indicator is kept and later calls are ignored; init falls back to a
        // CircleIndicator when none was set.
        if (mIndicator == null) {
            mIndicator = indicator
        }
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        this.mAutoPlay = autoPlay
        mAdapter.setAutoPlay(this.mAutoPlay)
        mViewPager.setAutoPlay(this.mAutoPlay)
    }

    override fun setLoop(loop: Boolean) {
        this.mLoop = loop
    }

    override fun setIntervalTime(intervalTime: Long) {
        // Zero or negative intervals are ignored, so the 5000 ms default or the last valid value
        // stays.
        if (intervalTime > 0) {
            this.mIntervalTime = intervalTime
        }
    }

    override fun setBindAdapter(bindAdapter: IBindAdapter) {
        this.mAdapter.setBindAdapter(bindAdapter)
    }

    override fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener
    }

    override fun setBannerClickListener(onBannerClickListener: IBanner.OnBannerClickListener) {
        this.mOnBannerClickListener = onBannerClickListener
    }

    override fun setScrollerDuration(duration: Int) {
        this.mScrollerDuration = duration
        if (this.mScrollerDuration > 0) {
            this.mViewPager.setScrollerDuration(duration)
        }
    }

    private fun init(@LayoutRes layoutResId: Int) {
        // 初始化默认指示器
        if (mIndicator == null) {
            mIndicator = CircleIndicator(context)
        }
        // 初始化指示器
        this.mIndicator?.onInflate(this.mBannerMos.size)
        // 设置适配器
        this.mAdapter.setLayoutResId(layoutResId)
        this.mAdapter.setBannerData(this.mBannerMos)
        // 设置是否自动轮播
        this.mAdapter.setAutoPlay(mAutoPlay)
        // 设置是否循环轮播
        this.mAdapter.setLoop(mLoop)
        // 设置通用点击监听
        this.mOnBannerClickListener?.let {
            this.mAdapter.setOnBannerClickListener(it)
        }
        // 设置ViewPager的滑动间隔时间
        this.mViewPager.setIntervalTime(mIntervalTime)
        // 设置ViewPager的滚动监听
        this.mViewPager.removeOnPageChangeListener(this)
        this.mViewPager.addOnPageChangeListener(this)
        // 设置是否自动轮播
        this.mViewPager.setAutoPlay(mAutoPlay)
        this.mViewPager.setAdapter(this.mAdapter)

        // 设置item的滑动时间间隔
        if (this.mScrollerDuration > 0) {
            this.mViewPager.setScrollerDuration(mScrollerDuration)
        }

        //用于布局ViewPager
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With auto play or loop, the pager starts at the adapter's first item instead of 0; this
        // is skipped when there is no data.
        if (mAutoPlay || mLoop) {
            // ViewPager 设置起始的虚拟item
            if (this.mAdapter.getRealCount() != 0) {
                this.mViewPager.setCurrentItem(this.mAdapter.getFirstItem(), false)
            }
        }
        // Clearing first lets setBannerData run again without stacking pagers, and adding the
        // indicator after the pager draws it on top.
        this.banner.removeAllViews()
        this.banner.addView(this.mViewPager, params)
        this.banner.addView(this.mIndicator?.get(), params)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        // With no data the modulo would divide by zero, so scroll events are dropped. For example,
        // with 3 models, pager position 7 is reported as page 1.
        mOnPageChangeListener?.takeIf { this.mAdapter.getRealCount() != 0 }?.apply {
            this.onPageScrolled(position % mAdapter.getRealCount(), positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {

        // This is the same empty guard as above, so neither the listener nor the indicator sees an
        // out-of-range index.
        if (mAdapter.getRealCount() == 0) {
            return
        }
        val real = position % mAdapter.getRealCount()
        this.mOnPageChangeListener?.onPageSelected(real)
        mIndicator?.onPointChange(real, mAdapter.getRealCount())
    }

    override fun onPageScrollStateChanged(state: Int) {

        // State changes carry no position, so they are forwarded unchanged, even with empty data.
        this.mOnPageChangeListener?.onPageScrollStateChanged(state)
    }

}
