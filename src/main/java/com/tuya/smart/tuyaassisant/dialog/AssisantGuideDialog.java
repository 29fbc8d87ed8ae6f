/*
 * A full-screen dialog that walks the user through adding the assistant widget to the home screen.
 * It has four swipeable pages, a caption for the current page and a row of step indicators. The
 * device type is checked once at construction, and that result picks the caption array, the page
 * layouts, the content sizing, the indicator style and whether the back key can cancel. The
 * onCreate order matters: the views are looked up first, then filled with data, then wired to
 * listeners. Each exit button records a stat event, sets a persisted flag and dismisses, which
 * fires the listener passed in through the Builder.
 */
package com.tuya.smart.tuyaassisant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.speech.R;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.util.Utils;
import com.tuyasmart.stencil.utils.PadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is private, so instances are made only through Builder.
 */
public class AssisantGuideDialog extends Dialog {

    private ImageView mIvActionBtn;
    private ScrollViewPager mScrollViewPager;
    private View[] mIvStepPointers;
    /**
     * Index of the visible page. It is written by the page-change listener and read by
     * updateGuideInfo and refreshPointer to keep the caption and indicators in sync.
     */
    private int mCurrentPosition = 0;
    private TextView guideInfoView;
    private LinearLayout mLlCircleGuide;
    private boolean mIsPad;
    /**
     * One caption per page, chosen by device type and indexed by mCurrentPosition.
     */
    private final String[] guideInfoArr;

    private AssisantGuideDialog(Context context, OnDismissListener onDismissListener) {
        super(context, R.style.FamilyDialog);
        mIsPad = PadUtil.isPad();
        if (mIsPad) {
            guideInfoArr = context.getResources().getStringArray(R.array.speech_add_assistant_guide_infos_pad);
        } else {
            guideInfoArr = context.getResources().getStringArray(R.array.speech_add_assistant_guide_infos);
        }
        setOnDismissListener(onDismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewFitPad();
        setCanceledOnTouchOutside(false);
        // The back key cancels the dialog only on a pad. Touches outside never cancel it, so on a
        // phone the dialog closes only through its two buttons.
        setCancelable(mIsPad);
        // initData uses the pager and indicator container found here. It calls refreshPointer,
        // which fails if initPointer has not yet filled mIvStepPointers.
        initView();
        initData();
        initListener();
    }

    /**
     * On a pad the window fills the screen. The inner content column gets the pad popup width and
     * 80dp margins above and below, so the guide floats as a centered card.
     */
    private void setContentViewFitPad() {
        if (mIsPad) {
            if (getWindow() != null) {
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            setContentView(R.layout.layout_assisant_guide_dialog);
            int[] padViewSize = PadUtil.getPadPopupSizeSpec(getContext());
            ViewGroup contentLayout = findViewById(R.id.ll_content);
            // If the layout has no ll_content, the pad sizing is skipped and the default layout
            // stays.
            if (null == contentLayout) {
                return;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            layoutParams.width = padViewSize[0];
            layoutParams.setMargins(0, Utils.convertDpToPixel(getContext(), 80), 0, Utils.convertDpToPixel(getContext(), 80));
            contentLayout.setLayoutParams(layoutParams);
        } else {
            setContentView(R.layout.layout_assisant_guide_dialog);
            if (getWindow() != null) {
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    private void initView() {
        guideInfoView = findViewById(R.id.guideInfoView);
        mIvActionBtn = findViewById(R.id.iv_action_button);
        mScrollViewPager = findViewById(R.id.svp_content);
        mLlCircleGuide = findViewById(R.id.ll_circle_guide);
        // Tints the action icon with a theme color. SRC_IN keeps the icon's shape and replaces
        // only its color.
        mIvActionBtn.setColorFilter(TyTheme.INSTANCE.B1().N8().getN5(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Builds the four guide pages and shows the first one. The page count is fixed at four to
     * match the four indicators made in initPointer.
     */
    private void initData() {
        final int[] guideLayoutIds;
        if (mIsPad) {
            guideLayoutIds = new int[]{
                    R.layout.speech_layout_widget_guide1_pad,
                    R.layout.speech_layout_widget_guide2_pad,
                    R.layout.speech_layout_widget_guide3_pad,
                    R.layout.speech_layout_widget_guide4_pad
            };

        } else {
            guideLayoutIds = new int[]{
                    R.layout.speech_layout_widget_guide1,
                    R.layout.speech_layout_widget_guide2,
                    R.layout.speech_layout_widget_guide3,
                    R.layout.speech_layout_widget_guide4
            };
        }
        List<View> views = new ArrayList<>(guideLayoutIds.length);
        for (int guideLayoutId : guideLayoutIds) {
            // Inflated with attachToRoot false, because InnerPagerAdapter attaches each page to
            // the pager itself when the page is instantiated.
            views.add(LayoutInflater.from(getContext())
                    .inflate(guideLayoutId, mScrollViewPager, false));
        }
        InnerPagerAdapter pagerAdapter = new InnerPagerAdapter(views);
        mScrollViewPager.setAdapter(pagerAdapter);
        initPointer();
        // Sets the caption and indicator for page 0 before any page-change event arrives.
        updateGuideInfo();
    }

    private void initListener() {
        mIvActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choice 2 of this stat event records the "later" button. The add-widget button
                // sends choice 1.
                SpeechStatUtils.setStatEvent("ty_q9206lj8gsbgg3wqgap250tl8114am5m"
                        , 2);
                SpeechUtils.setAssistantWidgetGuideAddLaterClicked(true);
                dismiss();
            }
        });
        mScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                mCurrentPosition = index;
                updateGuideInfo();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        findViewById(R.id.addWidgetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechStatUtils.setStatEvent("ty_q9206lj8gsbgg3wqgap250tl8114am5m"
                        , 1);
                // Sends the user to the home screen so they can place the widget there. The
                // activity starts only if some app resolves the HOME intent. The flag is set and
                // the dialog closes either way.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK is needed because the dialog's context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                if (getContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    getContext().startActivity(intent);
                }
                SpeechUtils.setAssistantWidgetGuideGoAddClicked(true);
                dismiss();
            }
        });
    }

    /**
     * If there are fewer captions than pages, the previous caption stays on screen, but the
     * indicators still move to the new page.
     */
    private void updateGuideInfo() {
        if (mCurrentPosition < guideInfoArr.length) {
            guideInfoView.setText(guideInfoArr[mCurrentPosition]);
        }
        refreshPointer();
    }

    /**
     * Serves a fixed list of pre-inflated page views. The same View object is returned for a
     * position every time it is instantiated.
     */
    private static class InnerPagerAdapter extends PagerAdapter {

        private final List<View> views;

        public InnerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are identified by reference, since instantiateItem returns the view itself as
            // the key.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            // Each view is removed in destroyItem before it can be added again. Adding a view that
            // still has a parent makes Android throw.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                int index = container.indexOfChild((View) object);
                // A view that is no longer a child of the container is ignored instead of being
                // removed.
                if (index == -1) {
                    return;
                }
                container.removeViewAt(index);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    /**
     * Rebuilds exactly four indicators. On a pad they are numbered circles (1 to 4) whose color
     * comes from a selector. On a phone they are drawable dots. Each indicator after the first
     * gets an 8dp left gap.
     */
    private void initPointer() {
        mLlCircleGuide.removeAllViews();
        if (mIsPad) {
            mIvStepPointers = new TextView[4];
            for (int i = 0; i < mIvStepPointers.length; i++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.ic_assisant_dialog_indicator_bg);
                final int index = i + 1;
                // The label is i + 1, so the indicator at index 0 reads "1".
                tv.setText(index + "");
                tv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.ic_assisant_dialog_indicator_color));
                tv.setTextSize(11f);
                tv.setIncludeFontPadding(false);
                int margin = (int) getContext().getResources().getDimension(R.dimen.dp_8);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    layoutParams.setMargins(margin, 0, 0, 0);
                }
                int widthAndHeight = (int) getContext().getResources().getDimension(R.dimen.dp_15);
                // Pad indicators are fixed 15dp squares, so the circle background is not resized
                // by the text.
                layoutParams.width = layoutParams.height = widthAndHeight;
                tv.setLayoutParams(layoutParams);
                mIvStepPointers[i] = tv;
                mLlCircleGuide.addView(tv);
            }
        } else {
            mIvStepPointers = new ImageView[4];
            for (int i = 0; i < mIvStepPointers.length; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(R.drawable.ic_assistant_widget_guide_indicator);
                int margin = (int) getContext().getResources().getDimension(R.dimen.dp_8);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    layoutParams.setMargins(margin, 0, 0, 0);
                }
                iv.setLayoutParams(layoutParams);
                mIvStepPointers[i] = iv;
                mLlCircleGuide.addView(iv);
            }
        }
    }

    /**
     * Selects only the indicator at mCurrentPosition, which lets the selector drawables and colors
     * highlight it. If the position is 4 or more, no indicator is selected.
     */
    private void refreshPointer() {
        for (int i = 0; i < mIvStepPointers.length; i++) {
            if (mCurrentPosition == i) {
                mIvStepPointers[i].setSelected(true);
            } else {
                mIvStepPointers[i].setSelected(false);
            }
        }
    }

    /**
     * Collects the context and dismiss listener. Each build() call creates a new dialog.
     */
    public static class Builder {
        private final Context mContext;
        private OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        public AssisantGuideDialog build() {
            return new AssisantGuideDialog(mContext, mOnDismissListener);
        }
    }

}
