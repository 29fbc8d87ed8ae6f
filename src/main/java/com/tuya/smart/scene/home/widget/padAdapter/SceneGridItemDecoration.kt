/*
 * Spaces the items of a grid RecyclerView using mSpace. Items that span the whole row get only top
 * and bottom offsets, and other items also get a horizontal share chosen by their column. Edges on
 * the first row, the last row and the first or last full-width item get the full mSpace, while
 * edges between rows get half, so two neighbouring halves add up to one full gap.
 */
package com.tuya.smart.scene.home.widget.padAdapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SceneGridItemDecoration(private val mContext: Context, private val mSpace: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val position = parent.getChildAdapterPosition(view)
        // The parent must use a GridLayoutManager, and with no layout manager the !! throws.
        val itemCount = layoutManager!!.itemCount
        val spanCount = layoutManager.spanCount
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        // item 占满整行的处理
        if (spanSize == spanCount) {
            // 首个 item 托头
            outRect.top = if (position == 0) mSpace else mSpace / 2
            // 最后一个 item 留底
            outRect.bottom = if (position == itemCount - 1) mSpace else mSpace / 2
        } else {
            // 每列分到的间距
            val item_width = mSpace / spanCount
            // 一行中所有列间距之和
            val total = item_width * (spanCount - 1)
            // 判断第一行
            val firstRowCount = spanCount / layoutManager.getSpanSizeLookup().getSpanSize(0)
            // Counts the last row from the last item's span index and span size, e.g. span index 2
            // with span size 1 gives 3 items.
            val lastRowCount =
                layoutManager.getSpanSizeLookup().getSpanIndex(itemCount - 1, spanCount) /
                    layoutManager.getSpanSizeLookup().getSpanSize(itemCount - 1) + 1
            val top = if (position < firstRowCount) mSpace else mSpace / 2
            val bottom =
                if (position >= itemCount - lastRowCount) mSpace else mSpace / 2
            if (spanIndex == 0) {
                // 第一列
                outRect.top = top
                outRect.bottom = bottom
                outRect.right = total
            } else if (spanIndex == spanCount - 1) {
                // 最后一列
                outRect.top = top
                outRect.bottom = bottom
                outRect.left = total
            } else {
                // 中间列
                outRect.top = top
                outRect.bottom = bottom
                outRect.left = spanIndex * item_width
                outRect.right = total - spanIndex * item_width
            }
        }
    }
}
