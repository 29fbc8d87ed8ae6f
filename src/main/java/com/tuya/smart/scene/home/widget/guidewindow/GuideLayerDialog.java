/*
 * Shows a paged walkthrough dialog in which each page displays a text and an optional remote image
 * taken from a GuideItem. A Builder collects the items and a dismiss listener and calls the
 * private constructor, which copies the items, inflates the layout, then sets up the views, the
 * pager adapter with its step dots, and the listeners in that order. Selecting a page stops the
 * previous page's animation, starts the new one, updates mCurrentPosition and refreshes the dots
 * and the action-button icon. The action button moves forward one page or dismisses on the last
 * page. Animations are tracked per position in the adapter's map, filled as Fresco finishes
 * loading images.
 */
package com.tuya.smart.scene.home.widget.guidewindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.business.util.PadWrapperUtil;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.theme.TyTheme;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GuideLayerDialog extends Dialog {

    private ImageView mIvActionBtn;
    private ViewPager mScrollViewPager;

    //add step pointer
    private LinearLayout mLlCircleGuide;
    /**
     * One dot per guide item; index i corresponds to pager position i.
     */
    private ImageView[] mIvStepPointers;

    /**
     * Index of the selected page, starting at 0 and changed only in onPageSelected; the dots, the
     * action button and animation start all read it.
     */
    private int mCurrentPosition = 0;
    private InnerPagerAdapter mInnerPagerAdapter;

    /**
     * Holds a copy of the array passed in, so replacing elements in the caller's array later does
     * not change the pages; the GuideItem objects themselves are shared.
     */
    private final GuideItem[] mGuideDataArray;

    private GuideLayerDialog(@NonNull Context context, @NonNull GuideItem[] guideDataArray, @Nullable OnDismissListener onDismissListener) {
        // Back presses and outside touches are disabled below, so within this class the dialog
        // closes only through the action button on the last page.
        super(context, R.style.FamilyDialog);
        mGuideDataArray = new GuideItem[guideDataArray.length];
        System.arraycopy(guideDataArray, 0, mGuideDataArray, 0, guideDataArray.length);
        setOnDismissListener(onDismissListener);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The content view must be set before initView, because every findViewById there searches
        // this layout.
        setContentView(R.layout.scene_ui_activity_guide_layer);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mIvActionBtn  = findViewById(R.id.iv_action_button);
        mScrollViewPager = findViewById(R.id.svp_content);
        mLlCircleGuide = findViewById(R.id.ll_circle_guide);
        // Adds a 40-pixel gap between adjacent pages while swiping.
        mScrollViewPager.setPageMargin(40);
        // In pad mode the pager is pinned to the top, start and end of cl_status_light_view and
        // its bottom constraint is cleared, so its height is no longer stretched to a bottom
        // anchor.
        if(PadWrapperUtil.INSTANCE.isPadMode()) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)mScrollViewPager.getLayoutParams();
            lp.topToTop = R.id.cl_status_light_view;
            lp.startToStart = R.id.cl_status_light_view;
            lp.endToEnd = R.id.cl_status_light_view;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            mScrollViewPager.setLayoutParams(lp);
        }
        // SRC_IN keeps the icon's shape and replaces its colors with the theme color.
        mIvActionBtn.setColorFilter(TyTheme.INSTANCE.B1().N8().getN5(), PorterDuff.Mode.SRC_IN);
    }

    private void initData() {
        mInnerPagerAdapter = new InnerPagerAdapter();
        mScrollViewPager.setAdapter(mInnerPagerAdapter);
        // Runs after the views are found because the dots are added into mLlCircleGuide.
        initPointer();
    }

    private void initListener() {
        mIvActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three items the last page is position 2, where the click dismisses; from
                // position 0 or 1 it advances by one.
                if(isLastPage()){
                    dismiss();
                } else if (mCurrentPosition < mGuideDataArray.length - 1) {
                    mScrollViewPager.setCurrentItem(mCurrentPosition + 1);
                }
            }
        });

        mScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Must run before mCurrentPosition is updated so the old position is still
                // available for stopping its animation.
                mInnerPagerAdapter.playNextAnimation(mCurrentPosition, position);
                mCurrentPosition = position;
                refreshPointer();
                refreshActionButton();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initPointer() {
        mIvStepPointers = new ImageView[mGuideDataArray.length];
        for (int i = 0; i < mIvStepPointers.length; i++) {
            ImageView mIvStepPointer = new ImageView(getContext());
            // getDimension returns pixels as a float, truncated here to an int used as the left
            // margin between dots.
            int dimensionPixelOffset = (int) getContext().getResources().getDimension(R.dimen.dp_8);
            // Dot size is fixed at 25 by 25 pixels, not density-scaled.
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(25, 25);
            mLayoutParams.setMargins(dimensionPixelOffset, 0, 0, 0);
            mIvStepPointer.setLayoutParams(mLayoutParams);
            // The first dot starts checked because mCurrentPosition begins at 0 and refreshPointer
            // only runs on a page change.
            if (i == 0) {
                mIvStepPointer.setBackgroundResource(R.drawable.scene_ui_guide_layer_step_checked);
            } else {
                mIvStepPointer.setBackgroundResource(R.drawable.scene_ui_guide_layer_step_unchecked);
            }
            mIvStepPointers[i] = mIvStepPointer;
            mLlCircleGuide.addView(mIvStepPointer);
        }
    }

    private void refreshPointer() {
        for (int i = 0; i < mIvStepPointers.length; i++) {
            // Exactly one dot, the one at mCurrentPosition, ends up checked; all others are reset.
            if (mCurrentPosition == i) {
                mIvStepPointers[mCurrentPosition].setBackgroundResource(R.drawable.scene_ui_guide_layer_step_checked);
            } else {
                mIvStepPointers[i].setBackgroundResource(R.drawable.scene_ui_guide_layer_step_unchecked);
            }
        }
    }

    private void refreshActionButton() {
        if(isLastPage()){
            mIvActionBtn.setImageResource(R.drawable.scene_ui_guide_close_icon);
        } else {
            mIvActionBtn.setImageResource(R.drawable.scene_ui_guide_next_icon);
        }
    }

    private boolean isLastPage() {
        return mCurrentPosition == mGuideDataArray.length - 1;
    }

    private class InnerPagerAdapter extends PagerAdapter {

        /**
         * Maps page position to the Fresco controller id and, once loaded, its Animatable; it is
         * written from the controller callbacks and read on page changes.
         */
        private Map<Integer, Pair<String, Animatable>> animatables = new ConcurrentHashMap<>();

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            // Inflated without a parent and added by hand, because the pager expects
            // instantiateItem to attach the page to the container itself.
            View view = layoutInflater.inflate(R.layout.scene_guide_item, null);
            container.addView(view);
            GuideItem guideData = mGuideDataArray[position];
            if (!TextUtils.isEmpty(guideData.getImgUrl())) {
                SimpleDraweeView iconDraweeView = view.findViewById(R.id.sdv_guide_icon);
                BaseControllerListener controllerListener = new BaseControllerListener() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        // Records the controller id for this position with no Animatable yet, so
                        // onFinalImageSet can later match its id back to the position.
                        animatables.put(position, new Pair<String, Animatable>(id, null));
                    }

                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                        // The callback knows only the controller id, so the map is searched for
                        // the entry with that id; replacing the value of the entry being visited
                        // is allowed during ConcurrentHashMap iteration.
                        Iterator<Map.Entry<Integer, Pair<String, Animatable>>> mapIterator = animatables.entrySet().iterator();
                        while (mapIterator.hasNext()) {
                            Map.Entry<Integer, Pair<String, Animatable>> mapEntry = mapIterator.next();
                            int exitStoredId = mapEntry.getKey();
                            Pair<String, Animatable> exitStoredValue = mapEntry.getValue();
                            if (exitStoredValue != null && TextUtils.equals(exitStoredValue.first, id)) {
                                animatables.put(exitStoredId, new Pair<String, Animatable>(id, anim));
                                // Starts playback here because an image that loads after its page
                                // was selected was missed by playNextAnimation; other positions
                                // wait for their own selection.
                                if (exitStoredId == mCurrentPosition && canPlayAnimation(exitStoredId)) {
                                    if (anim != null) {
                                        anim.start();
                                    }
                                }
                                // Controller ids are unique per page, so the search stops at the
                                // first match.
                                break;
                            }
                        }
                    }
                };
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(guideData.getImgUrl()))
                        .setControllerListener(controllerListener)
                        .build();
                iconDraweeView.setController(controller);
            }
            TextView guideContent = view.findViewById(R.id.tv_guide_content);
            guideContent.setText(guideData.getContent());
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                // Removes the page only if it is still a child, and drops its map entry so a later
                // selection cannot start an animation from a discarded view.
                int viewIndex = container.indexOfChild((View) object);
                if (viewIndex != -1) {
                    animatables.remove(position);
                    container.removeViewAt(viewIndex);
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return mGuideDataArray.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        /**
         * Only URLs ending in lowercase ".gif" are treated as animated; for example "a.gif" passes
         * and "a.GIF" or "a.png" do not.
         */
        private boolean canPlayAnimation(int nextPlayPos) {
            return !TextUtils.isEmpty(mGuideDataArray[nextPlayPos].getImgUrl())
                    && mGuideDataArray[nextPlayPos].getImgUrl().endsWith(".gif");
        }

        void playNextAnimation(int currentPlayPos, int nextPlayPos) {
            Pair<String, Animatable> pair = animatables.get(currentPlayPos);
            // Each step is skipped when that position's image has not finished loading, since the
            // Animatable is still null then.
            if (canPlayAnimation(currentPlayPos) && pair != null && pair.second != null) {
                pair.second.stop();
            }
            Pair<String, Animatable> pairNext = animatables.get(nextPlayPos);
            if (canPlayAnimation(nextPlayPos) && pairNext != null && pairNext.second != null) {
                pairNext.second.start();
            }
        }
    }


    /**
     * user guide data
     */
    public static class GuideItem implements Parcelable {
        private String mContent;
        private String mImgUrl;

        public String getContent() {
            return mContent;
        }

        public String getImgUrl() {
            return mImgUrl;
        }

        /**
         * Parcel order is content then image URL, and writeToParcel and the Parcel constructor
         * must keep that order for fields to be restored correctly.
         */
        public GuideItem(String content, String imgUrl) {
            mContent = content;
            mImgUrl = imgUrl;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mContent);
            dest.writeString(this.mImgUrl);
        }

        protected GuideItem(Parcel in) {
            this.mContent = in.readString();
            this.mImgUrl = in.readString();
        }

        /**
         * Android uses this creator to rebuild GuideItem objects and arrays when unparceling.
         */
        public static final Parcelable.Creator<GuideItem> CREATOR = new Parcelable.Creator<GuideItem>() {
            @Override
            public GuideItem createFromParcel(Parcel source) {
                return new GuideItem(source);
            }

            @Override
            public GuideItem[] newArray(int size) {
                return new GuideItem[size];
            }
        };
    }

    public static class Builder {
        private DialogInterface.OnDismissListener mOnDismissListener;
        private Context mContext;
        private GuideItem[] mGuideDataArray;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        /**
         * A null list becomes an empty array; build needs this method to have been called, because
         * the dialog constructor reads the array's length.
         */
        public Builder setGuideList(@NonNull GuideItem[] guideDataArray) {
            if(guideDataArray == null){
                mGuideDataArray = new GuideItem[0];
            } else {
                mGuideDataArray = guideDataArray;
            }
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public GuideLayerDialog build() {
            return new GuideLayerDialog(mContext, mGuideDataArray, mOnDismissListener);
        }
    }
}
