package com.fennotec.pontexlife.ui.widget.snapscroll;

import android.content.Context;
import android.view.View;

/**
 * A part of McoySnapPageLayout: the inflated view and the id of the view in it that scrolls.
 */
public class McoyProductContentPage implements McoySnapPageLayout.McoySnapPage {
    private final View rootView;
    private final View scrollView;

    public McoyProductContentPage(Context context, View rootView, int scrollViewId) {
        this.rootView = rootView;
        View inner = rootView.findViewById(scrollViewId);
        this.scrollView = inner != null ? inner : rootView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean isAtTop() {
        return !scrollView.canScrollVertically(-1);
    }

    @Override
    public boolean isAtBottom() {
        return !scrollView.canScrollVertically(1);
    }
}
