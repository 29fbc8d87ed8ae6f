/*
 * A title bar that inflates a back button, a title, right-hand text and a right-hand image into
 * itself, and styles them from XML attributes. The three-argument constructor only copies the
 * attributes into fields. onFinishInflate then builds the children and applies those fields, so
 * every setter works only after it has run. A back click goes to a supplied listener; without one,
 * it finishes the hosting Activity or detaches the last activity that AppManager tracks. With the
 * cover-toolbar attribute set, the first setLayoutParams call makes room for the status bar.
 * Setters return the view so calls can be chained.
 */
package com.brirador.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirador.core.R;
import com.brirador.core.app.AppManager;
import com.brirador.core.utils.StatusBarHelper;
import com.brirador.core.utils.UIUtil;

/**
 * Description：公共标题控件
 */
public class CommonTitleView extends FrameLayout {
    /**
     * Inflated from common_title_layout; all the child views below are looked up inside it.
     */
    private RelativeLayout rlContainer;

    private FrameLayout flPageBack;
    private ImageView ivPageBack;
    private TextView tvPageTitle;
    private TextView tvPageRight;
    private RelativeLayout rlPageRight;
    private ImageView ivPageRight;

    /**
     * When null, a back click falls back to finishing the Activity or detaching the last activity.
     */
    private OnClickListener mOnBackClickListener;

    /**
     * Empty means no title was given, so onFinishInflate leaves the layout's text alone.
     */
    private String mTitle = "";
    private String mRightText = "";

    /**
     * -1 means the attribute was absent, so the layout's typeface is kept.
     */
    private int mTitleStyleIndex = -1;  //0 normal; 1 bold; 2 italic; 3 bold & italic
    private Drawable mTitleDrawableLeft;
    private Drawable mTitleDrawableRight;
    /**
     * 0 means absent; onFinishInflate only applies values greater than zero.
     */
    private int mTitleDrawablePadding;
    private ColorStateList mTitleColor;
    /**
     * Pixels; only a positive value is applied.
     */
    private int mTitleSize;

    private Drawable mSrcDrawable;
    private Drawable mSrcBackground;
    /**
     * A boxed Integer so that null can stand for "no colour given", which is separate from any
     * real colour value.
     */
    private Integer mRightTextColor;
    private int mRightTextSize = -1;
    /**
     * Cleared by setLayoutParams after its first use, so the status bar height is added only once.
     */
    private boolean isCoverToolbar = false; //是否覆盖工具栏

    /**
     * No inflater calls onFinishInflate for a view built in code, so this constructor calls it to
     * create the children. The XML path leaves that call to inflation.
     */
    public CommonTitleView(Context context) {
        this(context, null);
        onFinishInflate();
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view built in code (no attrs) keeps all the defaults.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        if (t.hasValue(R.styleable.CommonTitleView_ctTitle)) {
            mTitle = t.getString(R.styleable.CommonTitleView_ctTitle);
        }

        if (t.hasValue(R.styleable.CommonTitleView_ctRightTitle)) {
            mRightText = t.getString(R.styleable.CommonTitleView_ctRightTitle);
        }

        // The default of 0 is never used, because hasValue has already confirmed the colour is
        // there.
        if (t.hasValue(R.styleable.CommonTitleView_ctRightTextColor)) {
            mRightTextColor = t.getColor(R.styleable.CommonTitleView_ctRightTextColor, 0);
        }

        if (t.hasValue(R.styleable.CommonTitleView_ctRightTextSize)) {
            mRightTextSize = t.getDimensionPixelSize(R.styleable.CommonTitleView_ctRightTextSize, mRightTextSize);
        }
        // Read after ctTitle, so android:text wins when both are set.
        if (t.hasValue(R.styleable.CommonTitleView_android_text)) {
            mTitle = t.getString(R.styleable.CommonTitleView_android_text);
        }

        if (t.hasValue(R.styleable.CommonTitleView_android_textColor)) {
            mTitleColor = t.getColorStateList(R.styleable.CommonTitleView_android_textColor);
        }

        if (t.hasValue(R.styleable.CommonTitleView_android_textSize)) {
            mTitleSize = t.getDimensionPixelSize(R.styleable.CommonTitleView_android_textSize, mTitleSize);
        }

        if (t.hasValue(R.styleable.CommonTitleView_android_textStyle)) {
            mTitleStyleIndex = t.getInt(R.styleable.CommonTitleView_android_textStyle, mTitleStyleIndex);
        }

        if (t.hasValue(R.styleable.CommonTitleView_android_drawableLeft)) {
            mTitleDrawableLeft = t.getDrawable(R.styleable.CommonTitleView_android_drawableLeft);
        }

        if (t.hasValue(R.styleable.CommonTitleView_android_drawableRight)) {
            mTitleDrawableRight = t.getDrawable(R.styleable.CommonTitleView_android_drawableRight);
        }

        if (t.hasValue(R.styleable.CommonTitleView_android_drawablePadding)) {
            mTitleDrawablePadding = t.getDimensionPixelSize(R.styleable.CommonTitleView_android_drawablePadding, mTitleDrawablePadding);
        }

        if (t.hasValue(R.styleable.CommonTitleView_android_src)) {
            mSrcDrawable = t.getDrawable(R.styleable.CommonTitleView_android_src);
        }

        if (t.hasValue(R.styleable.CommonTitleView_srcBackground)) {
            mSrcBackground = t.getDrawable(R.styleable.CommonTitleView_srcBackground);
        }

        // Read unconditionally; it stays false when the attribute is absent.
        isCoverToolbar = t.getBoolean(R.styleable.CommonTitleView_ctCoverToolbar, isCoverToolbar);

        // Hands the TypedArray back to the system; no reads may come after this.
        t.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after this has run (after XML inflation, or from the one-argument
        // constructor for a view built in code); every setter below needs them.
        rlContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.common_title_layout, this, false);
        // When the view has its own background, the container is made transparent so that
        // background shows through.
        if (getBackground() != null) {
            rlContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        // The layout was inflated with attachToRoot false so that inflate returns the
        // RelativeLayout itself, which the cast needs. It is then attached here by hand.
        addView(rlContainer);

        flPageBack = rlContainer.findViewById(R.id.fl_page_back);
        ivPageBack = rlContainer.findViewById(R.id.iv_page_back);
        tvPageTitle = rlContainer.findViewById(R.id.tv_page_title);
        tvPageRight = rlContainer.findViewById(R.id.tv_page_right);
        rlPageRight = rlContainer.findViewById(R.id.rl_page_right);
        ivPageRight = rlContainer.findViewById(R.id.iv_page_right);

        // A custom listener replaces the default close behaviour completely; it is not run in
        // addition to it.
        flPageBack.setOnClickListener(v -> {
            if (mOnBackClickListener != null) {
                mOnBackClickListener.onClick(v);
            } else {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    AppManager.getInstance().detachLastActivity();
                }
            }
        });

        // setTitle needs tvPageTitle, so this must come after the lookups above.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        if (mTitleColor != null) {
            tvPageTitle.setTextColor(mTitleColor);
        }

        if (mTitleSize > 0) {
            tvPageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        }

        if (mTitleStyleIndex != -1) {
            // Keeps the right text's typeface family and applies the chosen style to it; for
            // example, textStyle bold (index 1) becomes Typeface.BOLD.
            tvPageTitle.setTypeface(tvPageRight.getTypeface(), getTypeface(mTitleStyleIndex));
        }

        if (mTitleDrawablePadding > 0) {
            tvPageTitle.setCompoundDrawablePadding(mTitleDrawablePadding);
        }

        // The array is ordered left, top, right, bottom; slots that are not replaced below keep
        // the drawables set in the layout.
        Drawable[] tvPageTitleCompoundDrawables = tvPageTitle.getCompoundDrawables();

        if (mTitleDrawableRight != null) {
            // setCompoundDrawables draws nothing unless a drawable has bounds, so each drawable
            // gets its intrinsic size first.
            mTitleDrawableRight.setBounds(0, 0, mTitleDrawableRight.getIntrinsicWidth(),
                    mTitleDrawableRight.getIntrinsicHeight());
            tvPageTitleCompoundDrawables[2] = mTitleDrawableRight;
        }

        if (mTitleDrawableLeft != null) {
            mTitleDrawableLeft.setBounds(0, 0, mTitleDrawableLeft.getIntrinsicWidth(),
                    mTitleDrawableLeft.getIntrinsicHeight());
            tvPageTitleCompoundDrawables[0] = mTitleDrawableLeft;
        }

        tvPageTitle.setCompoundDrawables(tvPageTitleCompoundDrawables[0], tvPageTitleCompoundDrawables[1], tvPageTitleCompoundDrawables[2],
                tvPageTitleCompoundDrawables[3]);

        if (mSrcDrawable != null) {
            ivPageBack.setImageDrawable(mSrcDrawable);
        }

        if (mSrcBackground != null) {
            flPageBack.setBackgroundDrawable(mSrcBackground);
        }

        // The right text is only shown when the attribute supplied it.
        if (!TextUtils.isEmpty(mRightText)) {
            tvPageRight.setVisibility(View.VISIBLE);
            tvPageRight.setText(mRightText);
        }

        // -1 (a size) or null (a colour) means the attribute was absent, so the layout's value stays.
        if (mRightTextSize != -1) {
            tvPageRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
        }
        if (mRightTextColor != null) {
            tvPageRight.setTextColor(mRightTextColor);
        }

        //去除无用控件
        if (TextUtils.isEmpty(tvPageRight.getText().toString().trim())) {
            tvPageRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The status bar height is added to a fixed height and to the top padding, so the content is
        // pushed below the status bar while the background fills it (a wrap or match height takes
        // the padding in itself). Done once: later params already hold it.
        if (isCoverToolbar) {
            int statusbarHeight = StatusBarHelper.getStatusbarHeight(getContext());
            // For example, a fixed 144 px height with a 72 px status bar becomes 216 px, and the
            // top padding also grows by 72 px.
            if (params.height > 0) params.height += statusbarHeight;
            setPadding(0, getPaddingTop() + statusbarHeight, getPaddingRight(), getPaddingBottom());
            isCoverToolbar = false;
        }
        super.setLayoutParams(params);
    }

    /**
     * Like every setter here, this needs onFinishInflate to have run first.
     */
    public CommonTitleView setTitle(CharSequence title) {
        tvPageTitle.setText(title);
        return this;
    }

    public CommonTitleView setTitleColor(int titleColor) {
        tvPageTitle.setTextColor(UIUtil.getColor(titleColor));
        return this;
    }

    public CommonTitleView setTitleTypeface(Typeface typeface) {
        tvPageTitle.setTypeface(typeface);
        return this;
    }

    public String getTitle() {
        // Trimmed, so a title of " Home " comes back as "Home".
        return tvPageTitle.getText().toString().trim();
    }

    public CommonTitleView setTitleClickListener(OnClickListener onClickListener) {
        tvPageTitle.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Only the right slot is replaced, and the other three drawables stay. A null drawable changes
     * nothing.
     */
    public CommonTitleView setTitleDrawableRight(int drawableResId) {
        Drawable icon = ContextCompat.getDrawable(getContext(), drawableResId);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            Drawable[] compoundDrawables = tvPageTitle.getCompoundDrawables();
            compoundDrawables[2] = icon;
            tvPageTitle.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
        return this;
    }

    /**
     * Only the left slot is replaced; the other compound drawables are kept.
     */
    public CommonTitleView setTitleDrawableLeft(int drawableResId) {
        Drawable icon = ContextCompat.getDrawable(getContext(), drawableResId);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            Drawable[] compoundDrawables = tvPageTitle.getCompoundDrawables();
            compoundDrawables[0] = icon;
            tvPageTitle.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
        return this;
    }

    /**
     * The view is shown for non-empty text and hidden for empty text. Text of 3 or more characters
     * is set at 12sp and shorter text at 14sp, so "Save" gets 12sp and "OK" gets 14sp. Either way,
     * this overrides any ctRightTextSize.
     */
    public CommonTitleView setRightText(CharSequence rightText) {
        int visibility = TextUtils.isEmpty(rightText) ? GONE : VISIBLE;
        tvPageRight.setVisibility(visibility);
        tvPageRight.setText(rightText);
        if (rightText.length() >= 3) {
            tvPageRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            tvPageRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        return this;
    }

    public CommonTitleView setRightTextClickListener(OnClickListener onClickListener) {
        tvPageRight.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Hides the right text but keeps its content and click listener.
     */
    public CommonTitleView hintRightText() {
        tvPageRight.setVisibility(GONE);
        return this;
    }

    /**
     * false makes the button INVISIBLE rather than GONE, so it still takes its space in the
     * layout.
     */
    public CommonTitleView showBack(boolean visible) {
        flPageBack.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public CommonTitleView setBackIcon(int iconResId) {
        ivPageBack.setImageResource(iconResId);
        return this;
    }

    public CommonTitleView setBackBackground(int backBackgroundColor) {
        flPageBack.setBackgroundColor(UIUtil.getColor(backBackgroundColor));
        return this;
    }

    public CommonTitleView setBackBackground(Drawable background) {
        flPageBack.setBackground(background);
        return this;
    }

    public CommonTitleView setRightImage(int iconResId) {
        ivPageRight.setImageResource(iconResId);
        return this;
    }

    /**
     * Setting a listener also makes the right image area visible.
     */
    public CommonTitleView setRightImageClickListener(OnClickListener onClickListener) {
        rlPageRight.setVisibility(VISIBLE);
        rlPageRight.setOnClickListener(onClickListener);
        return this;
    }

    public CommonTitleView hintRightImage() {
        rlPageRight.setVisibility(GONE);
        return this;
    }

    /**
     * Passing null brings back the default finish/detach behaviour.
     */
    public CommonTitleView setBackClickListener(OnClickListener backClickListener) {
        mOnBackClickListener = backClickListener;
        return this;
    }

    /**
     * Maps the textStyle index to a Typeface style: 1 bold, 2 italic, 3 bold italic; any other
     * value, such as 0 or 5, gives NORMAL.
     */
    private int getTypeface(int index) {
        int typeface;
        switch (index) {
            case 1:
                typeface = Typeface.BOLD;
                break;
            case 2:
                typeface = Typeface.ITALIC;
                break;
            case 3:
                typeface = Typeface.BOLD_ITALIC;
                break;
            default:
                typeface = Typeface.NORMAL;
                break;
        }
        return typeface;
    }
}
