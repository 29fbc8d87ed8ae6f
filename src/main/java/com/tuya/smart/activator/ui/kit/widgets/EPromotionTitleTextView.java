/*
 * Shows text in which one substring is a clickable, theme-coloured link and the rest is plain.
 * setProtectTxt finds the substring, attaches a ClickableText span and installs LinkMovementMethod
 * so the span receives taps. The overridden setOnClickListener only stores the listener, so clicks
 * reach it solely through the span's onClick, not through whole-view clicks. checkOverLine can
 * shorten over-long text with "..." and reapply the span.
 */
package com.tuya.smart.activator.ui.kit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.theme.TyTheme;

public class EPromotionTitleTextView extends TextView {
    /**
     * mPaint is the view's own TextPaint from getPaint, not a copy, so changing it changes how the
     * view draws its text.
     */
    private Context mContext;
    private int mViewWidth = 0;
    private Paint mPaint;

    private String protectTxt = "";
    private String nomalTxt = "";
    View.OnClickListener onClickListener;

    public EPromotionTitleTextView(Context context) {
        super(context);
        init(context);
    }

    public EPromotionTitleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EPromotionTitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mPaint = getPaint();
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getCurrentTextColor());
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * String.split treats secondTxt as a regular expression. The span covers the first match, or
     * runs to the end when the text ends with it. For example, "Read the policy" with "policy"
     * splits to ["Read the "], giving a span from 9 to 15. "a policy b" splits to ["a ", " b"],
     * giving 2 to 8. "policy x" gives 0 to 6. Any exception is logged and the text is left
     * unchanged.
     */
    public void setProtectTxt(String normalTxt, String secondTxt) {
        this.protectTxt = secondTxt;
        this.nomalTxt = normalTxt;
        try {
            int startIndex = 0;
            int endIndex = 0;
            normalTxt = normalTxt.trim();
            String[] strs = normalTxt.split(secondTxt);
            if (strs.length == 1) {
                startIndex = strs[0].length();
                endIndex = normalTxt.length();
            } else if (strs.length > 1) {
                if (TextUtils.isEmpty(strs[0])) {
                    startIndex = 0;
                    endIndex = protectTxt.length();
                } else {
                    startIndex = strs[0].length();
                    endIndex = startIndex + protectTxt.length();
                }
            }
            SpannableString protectPolicy = new SpannableString(normalTxt.trim());
            ClickableText clickableSpan = new ClickableText();
            protectPolicy.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod a ClickableSpan never receives touch events. A highlight
            // colour of 0 is transparent, so a tapped link shows no highlight box.
            setMovementMethod(new LinkMovementMethod());
            setHighlightColor(0);
            setText(protectPolicy);
        } catch (Exception e) {
            L.e("EPromotionTitleTextView", "set text exception" + e.toString());
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.onClickListener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Triggers when the measured text is wider than maxLines widths of the padded content area.
     * For example, with width 100, two lines and text 250 wide, 250 − 100 > 100 holds. It then
     * cuts the text where the prefix fills the room left after reserving the tail, appends "...",
     * and re-runs setProtectTxt.
     */
    private void checkOverLine() {
        int lineCount = getMaxLines();
        String valueText = getText().toString();
        mViewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float valueLength = mPaint.measureText(valueText);


        if (valueLength - (lineCount - 1) * mViewWidth > mViewWidth) {
            // width taken on the last line by "..." followed by the protected text
            float tailLength = mPaint.measureText("..." + protectTxt);
            float contentFloatCount = mViewWidth * lineCount - tailLength;

            float cumulativeCount;
            for (int i = 0; i < valueText.length(); i++) {

                cumulativeCount = mPaint.measureText(valueText.substring(0, i - 5));
                if (cumulativeCount >= contentFloatCount) {
                    valueText = valueText.substring(0, i) + "...";

                    break;
                }
            }

            setProtectTxt(valueText, protectTxt);
        }
    }



    /**
     * 文字处理操作
     */
    class ClickableText extends ClickableSpan {

        /**
         * Forwards the span click to the listener stored by setOnClickListener, if one was set.
         */
        @Override
        public void onClick(@NonNull View widget) {
            if (onClickListener != null) {
                onClickListener.onClick(widget);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(TyTheme.INSTANCE.getM4());
            ds.setUnderlineText(false);
        }
    }

}
