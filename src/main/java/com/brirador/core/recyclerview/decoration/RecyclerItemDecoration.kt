/*
 * Gives every item the same pixel margins on all four sides. Margins of neighbouring items add up,
 * so top 8 and bottom 8 leave 16 px between two rows.
 */
package com.brirador.core.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个条目四周的间距（px）
 */
class RecyclerItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
