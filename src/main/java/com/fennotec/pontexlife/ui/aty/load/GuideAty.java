package com.fennotec.pontexlife.ui.aty.load;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;

/**
 * The first-use guide that LoadingAty opens once: a few pages to swipe; the last page's button
 * (or 跳过 on any page) goes on to the tab host.
 */
public class GuideAty extends NewBaseAty {

    /** The guide pages' pictures. */
    private static final int[] PAGES = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};

    private ViewPager pager;
    private TextView start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_guide);
        initView();
    }

    @Override
    protected void initView() {
        pager = findViewById(R.id.guide_pager);
        start = findViewById(R.id.guide_start);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
        View.OnClickListener enter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideAty.this, PontexAty.class));
                finish();
            }
        };
        start.setOnClickListener(enter);
        findViewById(R.id.guide_skip).setOnClickListener(enter);
    }
}
