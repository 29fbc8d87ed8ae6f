// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served: a row of titles that follows a ViewPager (the page
// titles come from its adapter; a tap turns the page), each title with a badge that shows a number.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        removeAllViews();
        int count = vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(vp.getAdapter().getPageTitle(i));
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(View.GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < getChildCount(); i++) {
                    getTitleView(i).setSelected(i == position);
                }
            }
        });
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((FrameLayout) getChildAt(tab)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        return (MsgView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }

    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        msg.setText(String.valueOf(num));
        msg.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(View.GONE);
    }

    /** Moves the badge leftMargin pixels right of the tab's end and bottomMargin pixels down. */
    public void setMsgMargin(int position, float leftMargin, float bottomMargin) {
        MsgView msg = getMsgView(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
        lp.rightMargin = (int) -leftMargin;
        lp.topMargin = (int) bottomMargin;
        msg.setLayoutParams(lp);
    }
}
