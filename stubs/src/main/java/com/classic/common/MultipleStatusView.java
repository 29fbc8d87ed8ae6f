// Stand-in for MultipleStatusView (com.classic.common), not served: a container whose children are the content and
// that shows one plain text line instead of them while loading, empty, failed or offline.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private TextView statusView;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    public void showLoading() {
        show(STATUS_LOADING, "加载中…");
    }

    public void showEmpty() {
        show(STATUS_EMPTY, "暂无数据");
    }

    public void showError() {
        show(STATUS_ERROR, "加载失败");
    }

    public void showNoNetwork() {
        show(STATUS_NO_NETWORK, "网络不可用");
    }

    /**
     * Every state shares one TextView with fixed text and no retry click, whereas the real
     * MultipleStatusView inflates a separate layout for each of the loading, empty, error and
     * no-network states.
     */
    private void show(int status, String text) {
        viewStatus = status;
        if (statusView == null && text != null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(text == null ? VISIBLE : GONE);
            }
        }
        if (statusView != null) {
            statusView.setText(text);
            statusView.setVisibility(text == null ? GONE : VISIBLE);
        }
    }
}
