/*
 * Reserves one pixel below each item in getItemOffsets and paints a line in that gap during
 * onDraw, spanning the list width between its paddings.
 */
package com.brirador.core.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表条目之间的 1px 分割线
 */
class SimpleDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val mDividerHeight = 1

    private val mPaint = Paint().apply { color = 0xFFE5E5E5.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, mDividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Every attached child, the last one included, gets a line at its bottom edge, drawn
            // beneath the item views.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + mDividerHeight, mPaint)
        }
    }
}
