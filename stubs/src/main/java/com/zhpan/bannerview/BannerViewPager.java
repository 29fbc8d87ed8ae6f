// Stand-in for BannerViewPager (com.zhpan.bannerview), not served: a ViewPager2 of banner pages with a
// dot indicator, optional looping and timed auto play.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 pager;
    private final LinearLayout indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener clickListener;
    private boolean autoPlay = true, canLoop = true, disallowIntercept;
    private int interval = 3000, sliderGap = 8, normalWidth = 8, checkedWidth = 8;
    private int normalColor = 0x80FFFFFF, checkedColor = 0xFFFFFFFF;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                // With canLoop the last page turns back to page 0 by scrolling across all pages,
                // and a swipe cannot pass either end, while the library's looping pager runs on
                // endlessly both ways.
                if (next < count || canLoop) pager.setCurrentItem(next % count);
                if (next < count || canLoop) postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                drawIndicator();
            }
        });
    }

    /**
     * The duration is ignored here, while the library uses it for page changes.
     */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    /** Stops the auto play when the lifecycle ends. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            // Only ON_DESTROY is handled, while the library also stops the loop on pause and
            // starts it again on resume.
            if (event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    /**
     * The style is ignored, as are the slide mode and page style below, so the indicator is always
     * a row of rounded dots.
     */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPager<T> setPageStyle(int style) {
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval > 0 ? interval : 3000;
        return this;
    }

    /** 0 centre, 1 left, 2 right. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        int h = gravity == 1 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | h;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        return setIndicatorSliderRadius(radius, radius);
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        normalWidth = normalRadius * 2;
        checkedWidth = checkedRadius * 2;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        sliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        ((LayoutParams) indicator.getLayoutParams()).setMargins(left, top, right, bottom);
        return this;
    }

    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        disallowIntercept = disallow;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        clickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        pager.setPageTransformer(transformer);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** Builds the pager from the options set so far; data may follow with refreshData. */
    public void create() {
        if (adapter == null) throw new IllegalStateException("set the adapter before create()");
        adapter.pageClickListener = clickListener;
        pager.setAdapter(adapter);
    }

    public void refreshData(List<T> list) {
        stopLoop();
        adapter.setData(list);
        pager.setCurrentItem(0, false);
        drawIndicator();
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? java.util.Collections.emptyList() : adapter.getData();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public void startLoop() {
        removeCallbacks(turn);
        if (autoPlay && adapter != null && adapter.getItemCount() > 1) postDelayed(turn, interval);
    }

    public void stopLoop() {
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disallowIntercept && ev.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing restarts the loop when the view is attached again, as the library does.
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void drawIndicator() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        indicator.removeAllViews();
        if (count < 2) return;
        for (int i = 0; i < count; i++) {
            boolean checked = i == pager.getCurrentItem();
            View dot = new View(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(checkedWidth);
            bg.setColor(checked ? checkedColor : normalColor);
            dot.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(checked ? checkedWidth : normalWidth, normalWidth);
            lp.setMargins(sliderGap / 2, 0, sliderGap / 2, 0);
            indicator.addView(dot, lp);
        }
    }
}
