/*
 * Runs an auto-advancing image banner on a ViewPager. start loads each banner entry's image into
 * the caller-supplied ImageView at the same index, builds one indicator dot per entry, installs an
 * adapter over those views, and arms a Handler-posted runnable that moves one page per interval
 * and wraps to the first page after the last. A page-change listener keeps oldIndex and curIndex
 * in step with the focused dot. When there is more than one entry, touches pause the timer and
 * rearm it. startbanner and endbanner let the host resume and stop the timer. Page clicks go to an
 * optional BannerListener.
 */
package com.fennotec.pontexlife.ui.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.model.banner.ReturnBanerlist;
import com.fennotec.pontexlife.module.intefce.BannerListener;
import com.fennotec.pontexlife.oss.OSSUpLoadFile;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImgScroll extends ViewPager
{
    /**
     * Delay in ms between automatic advances, taken from aliveTime; 0 turns auto-scroll off in
     * both start and startbanner.
     */
    private int mScrollTime = 0;
    /**
     * Dot index that was last focused; onPageSelected gives it the normal background before
     * focusing the new dot.
     */
    private int oldIndex = 0;
    private int curIndex = 0;
    /**
     * Number of dots added by the last setOvalLayout call; a non-zero value makes the next call
     * clear the layout first.
     */
    private int Adindex = 0;
    private Activity mActivity;
    /**
     * Set by start and null until then, which makes startbanner do nothing.
     */
    private List<ReturnBanerlist> getInfos;//图片地址
    PointF downP = new PointF();
    PointF curP = new PointF();
    private BannerListener bannerListener;

    public ImgScroll(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ImgScroll(Context context)
    {
        super(context);
    }

    /**
     * Precondition: mListViews holds at least getInfos.size() views and each of them is an
     * ImageView, because entry i is drawn into view i. Returns true on every path.
     */
    public boolean start(Activity mActivity, List<ReturnBanerlist> getInfos, int aliveTime, LinearLayout ovalLayout,
                         int ovalLayoutResId, int ovalLayoutItemId, int focusImgId, int normalImgId, TextView show_title, TextView toutu_view,
                         List<View> mListViews, int type)
    {
        this.mActivity = mActivity;
        this.mScrollTime = aliveTime;
        this.getInfos = getInfos;
        for (int i = 0; i < getInfos.size(); i++) {
            // With OSS upload on, an entry whose url is empty or "-1" is fetched through
            // OSSUpLoadFile from its banner image path, and any other url is loaded directly. With
            // it off, the banner image path goes straight to ImageLoader.
            if (NDSharedPref.getIsOSSUpload()) {
                if (TextUtils.isEmpty(getInfos.get(i).getUrl()) || "-1".equals(getInfos.get(i).getUrl())) {
                    OSSUpLoadFile.getInstance(mActivity);
                    OSSUpLoadFile.getOssImageInfo(getInfos.get(i % getInfos.size()).getBannerImg(), (ImageView) mListViews.get(i));
                } else {
                    ImageLoader.getInstance().displayImage(getInfos.get(i).getUrl(), (ImageView) mListViews.get(i));
                }
            } else {
                ImageLoader.getInstance()
                        .displayImage(getInfos.get(i % getInfos.size()).getBannerImg(), (ImageView) mListViews.get(i));
            }
            ((ImageView) mListViews.get(i)).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        //设置圆点
        setOvalLayout(ovalLayout, ovalLayoutResId, ovalLayoutItemId, focusImgId, normalImgId, show_title, toutu_view);
        //设置适配器
        setAdapter(new ImgScrollAdapter(mListViews, type));
        // Removes any advance still queued from an earlier start or touch before a new one is
        // posted.
        stopTimer();
        if (aliveTime != 0) {
            // The first advance waits a fixed 5000 ms whatever aliveTime is; each later one waits
            // mScrollTime.
            refreshHandler.postDelayed(runnable, 5000);
        }
        // A single entry gets no touch handling, but its timer still runs. For it
        // getCurrentItem()+1 equals 1, so every tick jumps back to page 0.
        if (aliveTime != 0 && getInfos.size() > 1) {
            setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View arg0, MotionEvent event) {
                    // Any action other than UP or CANCEL (down, move) removes the pending advance.
                    // UP or CANCEL schedules one 5000 ms later. Returning false lets the pager still handle
                    // the swipe.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        refreshHandler.postDelayed(runnable, 5000);
                    } else {
                        stopTimer();
                    }
                    return false;
                }
            });
        }
        return true;
    }

    /**
     * 设置"分页小圆点"，并在翻页时切换选中状态
     *
     * @param ovalLayout            存放"分页小圆点"图标的布局
     * @param ovalLayoutResId       "分页小圆点"图标布局id，要求java文件中可以通过R.layout访问
     * @param ovalLayoutItemId      "分页小圆点"布局文件中要设置背景的控件id，要求java文件中可以通过R.id访问
     * @param focusImgId            "分页小圆点"选中时显示的标识图片，图片资源id，要求java文件中可以通过R.drawable访问
     * @param normalImgId           "分页小圆点"未被选中时显示的标识图片，图片资源id，要求java文件中可以通过R.drawable访问
     */
    private void setOvalLayout(LinearLayout ovalLayout, int ovalLayoutResId, int ovalLayoutItemId, int focusImgId,
            int normalImgId, TextView show_title, TextView toutu_view) {
        // With no dot container, no page-change listener is installed, so curIndex stays 0.
        if (ovalLayout == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        LogUtils.i("test", "getInfos info.size()====" + getInfos.size());
        // A non-zero Adindex means an earlier call already filled the layout, so the old dots are
        // removed and both indices reset. On the first call, dots are appended to whatever the
        // layout already holds. Child 0 is focused only when getInfos gave it a dot.
        if (Adindex != 0) {
            ovalLayout.removeAllViews();
            for (int i = 0; i < getInfos.size(); i++) {
                ovalLayout.addView(inflater.inflate(ovalLayoutResId, null));
            }
            // 将小圆点原始效果设置为选中设置
            if (!getInfos.isEmpty())
                ovalLayout.getChildAt(0).findViewById(ovalLayoutItemId).setBackgroundResource(focusImgId);
            oldIndex = 0;
            curIndex = 0;
        } else {
            for (int i = 0; i < getInfos.size(); i++) {
                ovalLayout.addView(inflater.inflate(ovalLayoutResId, null));
            }
            if (!getInfos.isEmpty())
                ovalLayout.getChildAt(0).findViewById(ovalLayoutItemId).setBackgroundResource(focusImgId);
        }
        Adindex = getInfos.size();
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {

                // Maps the pager position to a dot index; for example, with 3 entries position 4
                // becomes dot 1.
                int realPosition = index % getInfos.size();
                ImgScroll.this.curIndex = realPosition;

                // The old dot is reset before the new one is focused and oldIndex is updated
                // afterwards, so the selected dot ends up focused even when old and new are the
                // same.
                ovalLayout.getChildAt(oldIndex).findViewById(ovalLayoutItemId).setBackgroundResource(normalImgId);
                ovalLayout.getChildAt(curIndex).findViewById(ovalLayoutItemId).setBackgroundResource(focusImgId);

                ImgScroll.this.oldIndex = curIndex;

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Returns the dot index of the last selected page. It is 0 before any selection and again
     * after setOvalLayout resets it.
     */
    public int getCurIndex()
    {
        return curIndex;
    }

    public void stopTimer()
    {
        if (refreshHandler != null && runnable != null) {
            refreshHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Resumes auto-scroll with mScrollTime as the first delay. The stopTimer call first keeps a
     * second runnable from joining the queue.
     */
    public void startbanner()
    {
        if (getInfos != null && mScrollTime != 0) {
            stopTimer();
            refreshHandler.postDelayed(runnable, mScrollTime);
            LogUtils.i("开始?", "this");
        }

    }

    public void endbanner()
    {
        stopTimer();
        LogUtils.i("结束?", "this");
    }

    /**
     * Pages are the caller's fixed list of views, and none is created here. Each view is added to
     * the container when its page is shown and removed when the page is dropped.
     */
    private class ImgScrollAdapter extends PagerAdapter
    {

        List<View> mlist;
        int type;

        public ImgScrollAdapter(List<View> mlist, int type)
        {
            this.mlist = mlist;
            this.type = type;
        }

        @Override
        public void notifyDataSetChanged()
        {
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return mlist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            // Each position reuses the same View object, so destroyItem must have taken it out of
            // the container before it is added again; otherwise addView fails because the view
            // already has a parent.
            container.addView(mlist.get(position));
            final View view = mlist.get(position);
            // A click handler is attached only if bannerListener is set when the page is
            // instantiated. Pages created earlier stay without one until they are instantiated
            // again.
            if (bannerListener != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Passes the pager position together with the adapter's type and the whole
                        // entry list.
                        bannerListener.BannerListener(v, position, type, getInfos);

                    }
                });
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {

            container.removeView((View) object);
        }

        @Override
        public Parcelable saveState()
        {
            // Returning null means the pager keeps no adapter state across save and restore.
            return null;
        }

        @Override
        public void startUpdate(View container)
        {

        }

        @Override
        public void finishUpdate(View container)
        {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader)
        {

        }

    }

    /**
     * Posts run on the looper of the thread that builds the view.
     */
    private Handler refreshHandler = new Handler();
    //定义一个runnable，每隔delay时候执行刷新，利用the handler's post(Runnable r)方法
    final Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Wraps on the entry count: with 3 entries the pages go 0, 1, 2 and then jump back to
            // 0 without animation, while other steps animate.
            if (ImgScroll.this.getCurrentItem() + 1 == getInfos.size()) {
                // 已到最后一页，回到第一页
                ImgScroll.this.setCurrentItem(0, false);
            } else {
                ImgScroll.this.setCurrentItem(ImgScroll.this.getCurrentItem() + 1);
            }
            //延迟定时间后刷新
            refreshHandler.postDelayed(runnable, mScrollTime);
        }
    };

    /**
     * 清除内存中所有图片
     */
    public void cleanInfo()
    {
        // Clears the shared ImageLoader memory cache, which drops cached bitmaps for every view
        // that uses that loader, not only for this banner.
        ImageLoader.getInstance().clearMemoryCache();
    }

    public ImgScroll setOnBannerListener(BannerListener bannerListener)
    {
        this.bannerListener = bannerListener;
        // Returns this so the call can be chained before start.
        return this;
    }

    /**
     * Returns the list reference given to start, or null before start has run.
     */
    public List<ReturnBanerlist> GetData()
    {
        return getInfos;
    }
}
