// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls (scene tab).
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** The scene tab's page titles (the pager's pages; the current one dark) and its "more" button at the end. */
public class TYSceneScenesTab extends LinearLayout {
    public final ImageView mMoreIcon;
    private final LinearLayout titles;

    public TYSceneScenesTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMoreIcon = new ImageView(context);
        mMoreIcon.setImageResource(android.R.drawable.ic_menu_more);
        mMoreIcon.setContentDescription("more");
        addView(mMoreIcon);
    }

    public void setViewPager(ViewPager pager) {
        titles.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setTextSize(16);
            title.setPadding(24, 16, 24, 16);
            final int page = i;
            title.setOnClickListener(v -> pager.setCurrentItem(page));
            titles.addView(title);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            ((TextView) titles.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    public void setMoreOnClickListener(OnClickListener listener) {
        mMoreIcon.setOnClickListener(listener);
    }
}
