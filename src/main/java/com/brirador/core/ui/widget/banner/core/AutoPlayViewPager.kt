/*
 * Pages forward on a timer. A runnable advances currentItem every mIntervalTime ms while auto-play
 * is on, and then posts itself again. restart() removes any pending run before posting, so one
 * call never queues a second run. Touch down pauses paging, and touch up or cancel resumes it.
 * Attaching to a window starts the timer and detaching stops it.
 */
package com.brirador.core.ui.widget.banner.core

import android.content.Context
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 自动翻页的 ViewPager：可见且未被触摸时每隔 intervalTime 翻到下一页
 */
class AutoPlayViewPager(context: Context) : ViewPager(context) {

    private var mAutoPlay = false
    private var mIntervalTime = 5000L

    private val mRunnable = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            // Stops rescheduling when auto-play is off or there are fewer than two pages. The
            // index wraps after the last page, so page 2 of 3 goes to 0.
            if (mAutoPlay && count > 1) {
                currentItem = (currentItem + 1) % count
                postDelayed(this, mIntervalTime)
            }
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mAutoPlay = autoPlay
        restart()
    }

    fun setIntervalTime(intervalTime: Long) {
        // Nothing is rescheduled here, so the new interval applies from the next post.
        mIntervalTime = intervalTime
    }

    /**
     * Replaces the pager's scroller so a page change takes duration ms.
     */
    fun setScrollerDuration(duration: Int) {
        try {
            // Swaps ViewPager's private scroller by reflection. If the field is missing or
            // inaccessible, the error is printed and the default scroller stays.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, d: Int) {
                    // Ignores the requested d and uses duration instead.
                    super.startScroll(startX, startY, dx, dy, duration)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun restart() {
        removeCallbacks(mRunnable)
        if (mAutoPlay && isAttachedToWindow) postDelayed(mRunnable, mIntervalTime)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(mRunnable)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restart()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(mRunnable)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restart()
        }
        return super.onTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(mRunnable)
        super.onDetachedFromWindow()
    }
}
