/*
 * Shows a list of image URLs full screen in a ViewPager built in code, with an "n/total" counter
 * pinned at the bottom. The static starters pack the URL list, the start position and the
 * thumbnail size into the intent. onCreate reads the list back and builds a page adapter that
 * creates one ImageView per page when the pager asks for it. A page-change listener keeps the
 * counter in step with the pager. The urls field is shared by the adapter and showIndicator, and
 * it is set once before the adapter is attached.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A work order's or a feedback's pictures, full screen, swiped one by one, starting at the
 * tapped one ("3/5" shows the place); a tap closes it.
 */
public class ImagePagerActivity extends NewBaseAty {

    /**
     * Keys for the extras that onCreate reads back; the size goes under the literal key
     * "imagesize" and is not read in this class.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";

    /** The size of the tapped thumbnail (kept for the opening). */
    public static class ImageSize implements java.io.Serializable {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    /**
     * The list is copied into a new ArrayList because putStringArrayListExtra takes an ArrayList.
     * FLAG_ACTIVITY_NEW_TASK is added only when context is not an Activity, because starting an
     * activity from any other context requires a new task.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra("imagesize", imageSize);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The same, from a context that is no activity (goods and feedback pictures). */
    public static void startImagePagerActivityByGoods(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        startImagePagerActivity(context, imgUrls, position, imageSize);
    }

    private List<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole layout is built in code: a black FrameLayout with the pager filling it and the
        // counter on top, placed bottom-centre.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        // ViewPager needs a view id to save and restore its state, and generateViewId supplies a
        // unique one.
        pager.setId(View.generateViewId());
        root.addView(pager);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
        // Converts 24dp to pixels; at density 3.0 the margin is 72 px.
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);
        urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // A missing extra becomes an empty list, so getCount returns 0 and showIndicator writes
        // empty text.
        if (urls == null) urls = new ArrayList<>();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem, so
                // identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a fresh ImageView, and tapping any page closes the activity.
                // ImageLoader fills it asynchronously from the URL at that position.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoader.getInstance().displayImage(urls.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page's view when the pager drops it outside its offscreen range.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Clamps the requested position into [0, size-1]. For example, 7 with 5 URLs gives 4, and
        // -2 gives 0. With an empty list min gives -1 and max then gives 0.
        int start = Math.max(0, Math.min(getIntent().getIntExtra(INTENT_POSITION, 0), urls.size() - 1));
        pager.setCurrentItem(start);
        // setCurrentItem does not call onPageSelected when the item is already current (start 0),
        // so the counter is set directly.
        showIndicator(start);
        initView();
    }

    private void showIndicator(int position) {
        // Positions are 0-based, so position 2 of 5 URLs shows "3/5".
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    /**
     * Left empty, because all setup is done in onCreate before this call.
     */
    @Override
    protected void initView() {
    }
}
