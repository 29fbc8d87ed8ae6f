/*
 * Draws a divider under each menu row, chosen from that adapter item's BorderBean. isMiddle gives
 * a full-width divider, isThinMiddle gives an inset thin one, and a null bean gives none.
 * getItemOffsets reserves a bottom gap matching the chosen drawable, and onDraw paints into that
 * gap for each visible position, looking up the adapter item the same way. The two constructors
 * differ only in where the two drawables come from.
 */
package com.tuya.smart.message.weiget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.utils.ResourceUtils;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.bean.BorderBean;

public class MenuItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager layoutManager;
    private final Drawable mThinMiddleDivider;
    private final Drawable mMiddleDivider;
    private final int layoutDirection;
    /**
     * Start-side inset for the thin divider: 15 dp converted to pixels with the application
     * context when the object is built. The end inset stays 0.
     */
    private int mMarginStart = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 15);
    private int mMarginEnd = 0;
    /**
     * Maps each adapter position to an item whose BorderBean decides both the gap and the divider
     * drawn for that row.
     */
    private final MenuList2Adapter mAdapter;

    public MenuItemDecoration(RecyclerView mRecyclerView, LinearLayoutManager layoutManager, MenuList2Adapter adapter) {
        this.mRecyclerView = mRecyclerView;
        this.layoutManager = layoutManager;
        layoutDirection = mRecyclerView.getLayoutManager().getLayoutDirection();
        mAdapter = adapter;
        mThinMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), R.drawable.menu_list_thin_middle);
        // The thin divider comes from the uiadapter module's resources and the full divider from
        // the message module's.
        mMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), com.tuya.smart.message.R.drawable.personal_recycler_menu_decoration);
    }

    /**
     * Same as the constructor above, but the caller passes the two drawable resource ids.
     */
    public MenuItemDecoration(RecyclerView mRecyclerView, LinearLayoutManager layoutManager, MenuList2Adapter adapter, int thinMiddleDivider, int middleDivider) {
        this.mRecyclerView = mRecyclerView;
        this.layoutManager = layoutManager;
        layoutDirection = mRecyclerView.getLayoutManager().getLayoutDirection();
        mAdapter = adapter;
        mThinMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), thinMiddleDivider);
        mMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), middleDivider);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The view's adapter position picks the item whose BorderBean sets the gap.
        int pos = mRecyclerView.getChildAdapterPosition(view);
        BorderBean borderBean = mAdapter.getItem(pos).getBorderBean();
        // isMiddle is tested before isThinMiddle here. When both are set, the gap uses the full
        // divider's height.
        if (borderBean == null) {
            outRect.set(0, 0, 0, 0);
        } else if (borderBean.isMiddle()) {
            outRect.set(0, 0, 0, mMiddleDivider.getIntrinsicHeight());
        } else if (borderBean.isThinMiddle()) {
            outRect.set(0, 0, 0, mThinMiddleDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = layoutManager.getChildCount();
        // Visible adapter positions run from this index for as many children as are attached. For
        // example, first visible 4 with 5 children visits positions 4 to 8.
        int start = layoutManager.findFirstVisibleItemPosition();
        for (int i = 0; i < count; i++) { //为这些子View画分割线

            View view = mRecyclerView.getLayoutManager().findViewByPosition(start + i);


            if (null == view) {
                continue;
            }
            // The adapter position start + i is used directly as the index into the adapter.
            BorderBean borderBean = mAdapter.getItem(start + i).getBorderBean();
            if (borderBean != null) {
                // In drawing, isThinMiddle is tested first.
                if (borderBean.isThinMiddle()) {
                    drawDrawableThinMiddle(c, view);
                } else if (borderBean.isMiddle()) {
                    drawDrawableMiddle(c, view);
                }
            }
        }
    }

    private void drawDrawableMiddle(Canvas canvas, View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The full divider has no inset and spans the item's whole width.
        mMiddleDivider.setBounds(view.getLeft(), view.getBottom() + layoutParams.bottomMargin,
                view.getRight(), view.getBottom() + layoutParams.bottomMargin + mMiddleDivider.getIntrinsicHeight());
        drawDrawable(canvas, mMiddleDivider);
    }

    private void drawDrawableThinMiddle(Canvas canvas, View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Inset by mMarginStart on the start side and mMarginEnd on the end side. An item from 0
        // to 1080 with a 45 px start inset gets a divider from 45 to 1080 in a left-to-right layout.
        boolean rtl = layoutDirection == RecyclerView.LAYOUT_DIRECTION_RTL;
        // In a right-to-left layout the start side is the right edge, so mMarginStart is
        // subtracted from getRight. An item from 0 to 1080 with a 45 px start inset gets a divider
        // from 0 to 1035.
        mThinMiddleDivider.setBounds(view.getLeft() + (rtl ? mMarginEnd : mMarginStart), view.getBottom() + layoutParams.bottomMargin,
                view.getRight() - (rtl ? mMarginStart : mMarginEnd), view.getBottom() + layoutParams.bottomMargin + mThinMiddleDivider.getIntrinsicHeight());
        drawDrawable(canvas, mThinMiddleDivider);
    }

    private void drawDrawable(Canvas canvas, Drawable drawable) {
        drawable.draw(canvas);
    }
}
