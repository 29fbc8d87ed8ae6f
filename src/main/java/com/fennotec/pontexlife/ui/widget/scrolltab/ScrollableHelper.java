package com.fennotec.pontexlife.ui.widget.scrolltab;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Knows the scrolling list of the page shown under a ScrollableLayout's header, and whether that
 * list is at its top (then the header may come back down).
 */
public class ScrollableHelper {

    /** A page whose scrolling view the layout follows. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentScrollableContainer = container;
    }

    private View getScrollableView() {
        return mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
    }

    public boolean isTop() {
        View view = getScrollableView();
        if (view == null) return true;
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            if (list.getChildCount() == 0) return true;
            return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        if (view instanceof RecyclerView || view instanceof ScrollView || view instanceof WebView) {
            return !view.canScrollVertically(-1);
        }
        return !view.canScrollVertically(-1);
    }
}
