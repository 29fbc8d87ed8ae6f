package com.tuya.smart.scene.recommend.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Space between the cards of a grid: space px around each card, split so that all columns are alike. */
class RecommendGridItemDecoration(private val context: Context, private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        // a row spanning the grid (a title) takes no space
        if (params.spanSize == manager.spanCount) return
        val column = params.spanIndex
        outRect.left = space * column / manager.spanCount
        outRect.right = space - space * (column + 1) / manager.spanCount
        outRect.bottom = space
    }
}
