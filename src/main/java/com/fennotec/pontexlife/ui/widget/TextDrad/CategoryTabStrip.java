/*
 * Builds one text tab per adapter page inside a horizontal layout and keeps their highlight in
 * step with the pager. A tap sets the pager's page, and the page-change listener added in
 * setViewPager recolours the tabs. setViewPager must come before notifyDataSetChanged, which reads
 * the pager's adapter, and SetTextWidth must come before both to affect the tabs they build.
 */
package com.fennotec.pontexlife.ui.widget.TextDrad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of the pager's page titles; the current one is marked, a tap shows its page.
 */
public class CategoryTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager pager;
    private int textWidth = 0;

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    /** The width of each title, in pixels. */
    public void SetTextWidth(int width) {
        // A value of zero or less leaves each tab at its text's own width.
        textWidth = width;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Builds the tabs at once for the adapter already set on the pager.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter, the strip stays empty.
        if (adapter == null) return;
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Every tab fills the strip's height. Its width is the fixed textWidth when that is
            // positive, e.g. 200 px for each tab; otherwise the tab wraps its text.
            tabs.addView(tab, new LinearLayout.LayoutParams(textWidth > 0 ? textWidth : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Highlights the pager's current page after a rebuild, because no page change fires at
        // that point.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Exactly one tab is marked when position is in range; otherwise none is.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? 0xFF1E88E5 : 0xFF666666);
        }
    }
}
