package com.fennotec.pontexlife.ui.widget.snapscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A product page in two parts: its summary on top, its details (a web page) below, one scroll
 * leading from the first into the second.
 */
public class McoySnapPageLayout extends ScrollView {

    /** One part of the page: its view and the view inside it that scrolls. */
    public interface McoySnapPage {
        View getRootView();

        boolean isAtTop();

        boolean isAtBottom();
    }

    private final LinearLayout pages;
    private McoySnapPage top, bottom;

    public McoySnapPageLayout(Context context) {
        this(context, null);
    }

    public McoySnapPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        setFillViewport(true);
    }

    public void setSnapPages(McoySnapPage top, McoySnapPage bottom) {
        this.top = top;
        this.bottom = bottom;
        removeAllViews();
        pages.removeAllViews();
        pages.addView(top.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pages.addView(bottom.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(pages);
    }
}
