/*
 * Builds a ViewPager2 page animation from an integer code. Each transformer reads the page offset,
 * where 0 is centred and ±1 is one page away, and sets alpha, translation, scale or rotation.
 * Unknown codes, including 0, only reset alpha, translationX and scale.
 */
package com.brirador.common.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 翻页动画：0 平移，1 深度，2 缩小，3 旋转，4 淡入淡出，5 立方，6 堆叠
 */
object PageTransformerFactory {

    fun createPageTransformer(type: Int): ViewPager2.PageTransformer = when (type) {
        // Only pages to the right change. Their translationX cancels the scroll so they stay
        // behind while they fade and shrink. At position 0.5, alpha is 0.5 and scale is 0.875.
        1 -> ViewPager2.PageTransformer { page, position ->
            if (position > 0) {
                page.alpha = 1 - position
                page.translationX = page.width * -position
                scale(page, 0.75f + 0.25f * (1 - abs(position)))
            } else reset(page)
        }
        2 -> ViewPager2.PageTransformer { page, position ->
            scale(page, 0.85f + 0.15f * (1 - abs(position).coerceAtMost(1f)))
            page.alpha = 0.5f + 0.5f * (1 - abs(position).coerceAtMost(1f))
        }
        3 -> ViewPager2.PageTransformer { page, position -> page.rotation = position * 15f }
        4 -> ViewPager2.PageTransformer { page, position -> page.alpha = 1 - abs(position).coerceAtMost(1f) }
        // The pivot sits on the edge shared with the neighbouring page, so both faces turn around
        // it. At position -1, rotationY is -45 degrees.
        5 -> ViewPager2.PageTransformer { page, position ->
            page.pivotX = if (position < 0) page.width.toFloat() else 0f
            page.rotationY = 45f * position
        }
        6 -> ViewPager2.PageTransformer { page, position ->
            page.translationX = if (position < 0) 0f else page.width * -position
            if (position < 0) reset(page)
        }
        else -> ViewPager2.PageTransformer { page, _ -> reset(page) }
    }

    private fun scale(page: View, scale: Float) {
        page.scaleX = scale
        page.scaleY = scale
    }

    private fun reset(page: View) {
        page.alpha = 1f
        page.translationX = 0f
        scale(page, 1f)
    }
}
