/*
 * Wraps a ListView with a header row and a footer row it adds itself, and turns gestures into
 * calls on one listener. Lifting the finger after a long enough downward pull while the top is
 * shown starts a refresh. Lifting it after an upward drag while the footer is the last visible
 * row, or tapping the footer, starts a load. The refreshing and loading flags block repeat calls
 * until the caller answers with stopRefresh or stopLoadMore.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top and loads more from its footer ("查看更多",
 * tapped or reached by scrolling to the end while load-more is on). The header row (the refresh
 * state and the last refresh time) counts as position 0 of the wrapped adapter.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Pull distance in dp needed to refresh; it is multiplied by the screen density, so at density
     * 2 the finger must travel more than 120 pixels.
     */
    private static final float PULL_TO_REFRESH = 60f;

    private IXListViewListener listener;
    private final TextView header;
    private final TextView footer;
    private boolean pullLoadEnable = false;
    private boolean refreshing, loading;
    private String refreshTime = "";
    /**
     * Raw Y of the last ACTION_DOWN, or -1 when none is pending, so a lift without a seen press
     * counts as no pull at all.
     */
    private float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = row(context);
        header.setVisibility(View.GONE);
        footer = row(context);
        footer.setText("查看更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Both rows are added in the constructor, before any adapter is set; passing false for
        // isSelectable keeps them from acting as list items.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        footer.setVisibility(View.GONE);
    }

    private TextView row(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        // pull to refresh is always on; kept for callers that switch it
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setRefreshTime(String time) {
        refreshTime = time == null ? "" : time;
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(View.GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    private void startRefresh() {
        if (refreshing || listener == null) return;
        refreshing = true;
        header.setText(refreshTime.isEmpty() ? "正在刷新..." : "正在刷新...  上次更新 " + refreshTime);
        header.setVisibility(View.VISIBLE);
        listener.onRefresh();
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading || listener == null) return;
        loading = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Raw screen coordinates keep the distance independent of the list's own
                // scrolling; a positive value means the finger moved down, a negative one up.
                float pulled = downY < 0 ? 0 : ev.getRawY() - downY;
                downY = -1;
                if (getFirstVisiblePosition() == 0 && pulled > PULL_TO_REFRESH * getResources().getDisplayMetrics().density) {
                    startRefresh();
                } else if (getLastVisiblePosition() == getCount() - 1 && pulled < 0) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
