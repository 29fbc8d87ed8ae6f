/*
 * Scrolls itself, not its children, to hide its first child. Measuring makes it one header taller
 * than its space. dispatchTouchEvent takes vertical drags past the touch slop and turns them into
 * scrollBy, and scrollTo clamps every offset to 0..maxY before telling the listener. Whether a
 * downward drag may reopen the header depends on the helper's current page, which callers set
 * through getHelper.
 */
package com.fennotec.pontexlife.ui.widget.scrolltab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header over a paged list: dragging up first slides the header away, then scrolls the list;
 * dragging down scrolls the list back to its top before the header returns. The listener hears
 * the header's offset (0 open, maxY gone).
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private View mHeadView;
    private int maxY = 0;
    private int currentY = 0;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public boolean isTop() {
        return currentY == 0;
    }

    public boolean isBottom() {
        return currentY == maxY;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header is the first child once inflated from layout XML; when the layout is built in
        // code, the header stays null and maxY stays 0.
        if (getChildCount() > 0) mHeadView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A clickable header takes the press, so later move events keep reaching this layout when
        // a drag starts on the header.
        if (mHeadView != null && !mHeadView.isClickable()) mHeadView.setClickable(true);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeadView != null) {
            measureChildWithMargins(mHeadView, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = mHeadView.getMeasuredHeight();
        }
        // Measuring again one header taller lets the part below fill the whole space once the
        // header is scrolled away: with 1000 pixels of space and a 300-pixel header, the layout is
        // 1300 tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up.
                float dy = lastY - ev.getY();
                if (!dragging && Math.abs(dy) > touchSlop) dragging = true;
                if (dragging) {
                    boolean up = dy > 0;
                    if ((up && !isBottom()) || (!up && mHelper.isTop() && !isTop())) {
                        // scrollBy goes through scrollTo, so from 280 with a maxY of 300, a step
                        // of 50 stops at 300; returning true keeps this drag from the list below.
                        scrollBy(0, (int) dy);
                        lastY = ev.getY();
                        return true;
                    }
                    lastY = ev.getY();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Brings the header fully back. */
    public void smoothScrollTo() {
        scrollTo(0, 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        int toY = Math.max(0, Math.min(maxY, y));
        currentY = toY;
        if (onScrollListener != null) onScrollListener.onScroll(toY, maxY);
        super.scrollTo(x, toY);
    }
}
