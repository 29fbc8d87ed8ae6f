package com.tuya.smart.scene.construct.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.UIUtil

/** Spacing of the guide's recommended templates: a gap on both sides of each row and below it. */
class ConstructRecommendAdapter(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = UIUtil.dp2px(context, 8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(gap * 2, 0, gap * 2, gap)
    }
}
