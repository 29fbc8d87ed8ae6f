/*
 * Page indicator for a banner; get() supplies the view that is added to the layout.
 */
package com.brirador.core.ui.widget.banner.indicator

import android.view.View

/**
 * 轮播指示器
 */
interface IIndicator<T : View> {
    fun get(): T

    /**
     * 按条目数创建指示点
     */
    fun onInflate(count: Int)

    fun onPointChange(current: Int, count: Int)
}
