/*
 * Draws one dot per banner page in a horizontal row pinned to the bottom center. The current
 * page's dot is opaque white and the others are translucent white. onInflate rebuilds the row, and
 * onPointChange repaints each dot's background.
 */
package com.brirador.core.ui.widget.banner.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * 圆点指示器，位于底部居中，当前页为白色
 */
class CircleIndicator(context: Context) : FrameLayout(context), IIndicator<FrameLayout> {

    private val mPoints = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    /**
     * Dot diameter is 6dp in px, for example 18 at density 3. The side margins and the bottom
     * margin are derived from it.
     */
    private val mSize = (6 * resources.displayMetrics.density).toInt()

    init {
        addView(mPoints, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = mSize * 2 })
    }

    override fun get(): FrameLayout = this

    override fun onInflate(count: Int) {
        mPoints.removeAllViews()
        // A single page, or none, shows no dots.
        if (count <= 1) return
        for (i in 0 until count) {
            mPoints.addView(View(context).apply { background = point(i == 0) },
                LinearLayout.LayoutParams(mSize, mSize).apply { setMargins(mSize / 2, 0, mSize / 2, 0) })
        }
    }

    override fun onPointChange(current: Int, count: Int) {
        // Walks the dots actually built rather than count. A current index outside 0 until
        // childCount leaves no dot selected.
        for (i in 0 until mPoints.childCount) {
            mPoints.getChildAt(i).background = point(i == current)
        }
    }

    private fun point(selected: Boolean) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(if (selected) Color.WHITE else 0x80FFFFFF.toInt())
    }
}
