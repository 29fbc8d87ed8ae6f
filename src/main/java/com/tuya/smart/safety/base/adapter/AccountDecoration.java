/*
 * Draws divider lines between rows of a vertical list whose adapter items carry a BorderBean. For
 * each row, getItemOffsets reserves space below it equal to the intrinsic height of the matching
 * divider drawable, and onDraw later paints that drawable into the reserved strip, so both methods
 * must agree on which BorderBean flag picks which drawable. The two drawables are loaded at
 * construction, either from default resources or from resource ids the caller supplies. The thin
 * divider is inset from the start edge.
 */
package com.tuya.smart.safety.base.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.personal.R;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.utils.ResourceUtils;
import com.tuyasmart.stencil.bean.BorderBean;

public class AccountDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView mRecyclerView;
    private final int layoutDirection;
    private final AccountAdapter mAdapter;
    private final Drawable mMiddleDivider;
    // 细一节的middle
    private final Drawable mThinMiddleDivider;
    private final LinearLayoutManager layoutManager;
    /**
     * 15 dp converted to pixels with the application context; at a density of 3 this is 45 px, the
     * left inset of the thin divider.
     */
    private int mMarginStart = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 15);
    private int mMarginEnd = 0;

    public AccountDecoration(RecyclerView rv, LinearLayoutManager layoutManager, AccountAdapter adapter) {
        this.mRecyclerView = rv;
        this.layoutManager = layoutManager;
        // Direction is read once from the RecyclerView's own layout manager, so onDraw keeps using
        // the value from construction time even if the direction later changes.
        this.layoutDirection = rv.getLayoutManager().getLayoutDirection();
        this.mAdapter = adapter;
        this.mThinMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), R.drawable.menu_list_thin_middle);
        this.mMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), R.drawable.personal_recycler_menu_decoration);
    }

    public AccountDecoration(RecyclerView rv, LinearLayoutManager layoutManager, AccountAdapter adapter,
                             int thinMiddleDivider, int middleDivider) {
        this.mRecyclerView = rv;
        this.layoutManager = layoutManager;
        this.layoutDirection = rv.getLayoutManager().getLayoutDirection();
        this.mAdapter = adapter;
        this.mThinMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), thinMiddleDivider);
        this.mMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), middleDivider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = mRecyclerView.getChildAdapterPosition(view);
        // Rows whose item has no BorderBean get zero offsets here and no divider in onDraw.
        BorderBean borderBean = mAdapter.getItem(position).getBorderBean();
        if (borderBean == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (borderBean.isMiddle()) {
                // Space is added below the row only, matching where onDraw places the drawable.
                outRect.set(0, 0, 0, mMiddleDivider.getIntrinsicHeight());
            } else if (borderBean.isThinMiddle()) {
                outRect.set(0, 0, 0, mThinMiddleDivider.getIntrinsicHeight());
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Walks adapter positions from the first visible one, one per attached child; positions
        // whose view is not found are skipped.
        int leftPosition = layoutManager.findFirstVisibleItemPosition();
        int items = layoutManager.getChildCount();

        for (int index = 0 ; index < items ; index++){
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            View child = manager.findViewByPosition(leftPosition+index);
            if (child != null) {
                // Dividers are drawn only when the list was left-to-right at construction.
                if (this.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    BorderBean borderBean = mAdapter.getItem(leftPosition + index).getBorderBean();
                    if (borderBean != null) {
                        if (borderBean.isThinMiddle()) {
                            drawDrawableThinMiddle(c, child);
                        } else if (borderBean.isMiddle()) {
                            drawDrawableMiddle(c, child);
                        }
                    }
                }
            }

        }

    }

    /**
     * 画中间分隔线段
     */
    private void drawDrawableMiddle(Canvas c, View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider starts just under the child's bottom margin, spans the full child width and
        // is as tall as the drawable's intrinsic height.
        mMiddleDivider.setBounds(child.getLeft(), child.getBottom() + layoutParams.bottomMargin,
                child.getRight(), child.getBottom() + layoutParams.bottomMargin +
                        mMiddleDivider.getIntrinsicHeight());
        drawDrawable(c, mMiddleDivider);
    }

    private void drawDrawableThinMiddle(Canvas c, View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The thin divider is inset by mMarginStart on the left and mMarginEnd on the right; with
        // a 1080 px wide child at density 3 it spans 45 to 1080.
        mThinMiddleDivider.setBounds(child.getLeft() + mMarginStart, child.getBottom() + layoutParams.bottomMargin,
                child.getRight() - mMarginEnd, child.getBottom() + layoutParams.bottomMargin +
                        mThinMiddleDivider.getIntrinsicHeight());
        drawDrawable(c, mThinMiddleDivider);
    }

    private void drawDrawable(Canvas c, Drawable drawable) {
        drawable.draw(c);
    }

}
