/*
 * Draws a divider drawable under each visible row of a linear RecyclerView. getItemOffsets
 * reserves a bottom gap on every item equal to the drawable's intrinsic height, and onDraw walks
 * the visible adapter positions and paints the drawable into that gap. The same Drawable instance
 * gets new bounds before each row is painted.
 */
package com.tuya.smart.message.weiget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.message.R;
import com.tuya.smart.utils.ResourceUtils;

public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager layoutManager;
    private final Drawable mMiddleDivider;
    /**
     * Read once in the constructor from the RecyclerView's own layout manager, so onDraw never
     * sees a later change of direction.
     */
    private final int layoutDirection;

    public ItemDecoration(RecyclerView mRecyclerView, LinearLayoutManager layoutManager) {
        this.mRecyclerView = mRecyclerView;
        this.layoutManager = layoutManager;
        layoutDirection = mRecyclerView.getLayoutManager().getLayoutDirection();
        mMiddleDivider = ResourceUtils.getDrawable(mRecyclerView.getContext(), R.drawable.personal_recycler_menu_decoration);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets this gap, including the last one, whether or not a divider is painted
        // into it.
        outRect.set(0, 0, 0, mMiddleDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The child count and the first visible position together give the adapter positions to
        // visit. For example, first visible 10 with 6 attached children visits positions 10 to 15.
        int count = layoutManager.getChildCount();
        int start = layoutManager.findFirstVisibleItemPosition();
        for (int i = 0; i < count; i++) { //为这些子View画分割线

            View view = mRecyclerView.getLayoutManager().findViewByPosition(start + i);


            // A position with no laid-out view is skipped.
            if (null == view) {
                continue;
            }
            // A divider is painted only in left-to-right layouts, but the gap from getItemOffsets
            // is reserved in every direction.
            if (layoutDirection == RecyclerView.LAYOUT_DIRECTION_LTR) {
                drawDrawableMiddle(c, view);
            }
        }
    }

    private void drawDrawableMiddle(Canvas canvas, View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The divider starts below the view's bottom margin and spans the full item width. With
        // bottom 300, margin 8 and height 2, it covers y 308 to 310.
        mMiddleDivider.setBounds(view.getLeft(), view.getBottom() + layoutParams.bottomMargin,
                view.getRight(), view.getBottom() + layoutParams.bottomMargin + mMiddleDivider.getIntrinsicHeight());
        drawDrawable(canvas, mMiddleDivider);
    }

    private void drawDrawable(Canvas canvas, Drawable drawable) {
        drawable.draw(canvas);
    }
}
