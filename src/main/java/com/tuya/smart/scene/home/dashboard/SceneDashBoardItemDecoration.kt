/*
 * Sets horizontal gaps between dashboard tiles. The first tile gets the larger P4 edge on its left
 * and every other tile gets P3. The last tile also gets P4 on its right, so the row is framed by
 * equal outer margins.
 */
package com.tuya.smart.scene.home.dashboard

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.theme.TyTheme

/**
 *       描述 ：场景中间距的处理
 */
class SceneDashBoardItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Both sizes are theme dimensions turned to pixels. They are resolved lazily on the first
     * getItemOffsets call.
     */
    private val space by lazy {
        TYThemeUtil.dp2px(context, TyTheme.getDimen("P3"))
    }
    private val edge by lazy {
        TYThemeUtil.dp2px(context, TyTheme.getDimen("P4"))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // For 3 items, the left gaps are edge, space, space, and only position 2 gets a right
        // edge. A single item gets edge on both sides.
        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) {
            outRect.left = edge
        } else {
            outRect.left = space
        }
        // adapter!! throws if the RecyclerView has no adapter attached.
        if (pos == parent.adapter!!.itemCount - 1) {
            outRect.right = edge
        }
    }
}
