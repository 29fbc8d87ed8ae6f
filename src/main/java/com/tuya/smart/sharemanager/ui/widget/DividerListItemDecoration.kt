/*
 * Converts spaceDp to pixels once and adds that many pixels to the left and right of every item,
 * with none above or below. For example, 3dp at density 1.5 gives 4.5, which is truncated to 4 px
 * per side.
 */
package com.tuya.smart.sharemanager.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Keeps spaceDp between the items of a row. */
class DividerListItemDecoration(context: Context, spaceDp: Int) : RecyclerView.ItemDecoration() {
    private val space = (spaceDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, 0, space, 0)
    }
}
