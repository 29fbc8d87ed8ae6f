// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.cell;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list row: icon, title with a caption below it, and an arrow at the end. */
public class TYCommonCell extends LinearLayout {
    private final com.facebook.drawee.view.GenericDraweeView iconView;
    private final TextView titleView;
    private final TextView captionView;
    private final ImageView arrowView;
    private Object icon;

    public TYCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        iconView = new com.facebook.drawee.view.GenericDraweeView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        captionView = new TextView(context);
        captionView.setTextSize(13);
        texts.addView(titleView);
        texts.addView(captionView);
        arrowView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams((int) (32 * dp), (int) (32 * dp));
        iconParams.setMarginEnd((int) (12 * dp));
        addView(iconView, iconParams);
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(arrowView, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        // a layout gives the cell its title as android:text
        if (attrs != null) {
            int titleRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            if (titleRes != 0) titleView.setText(titleRes);
        }
    }

    public com.facebook.drawee.view.GenericDraweeView getIconView() { return iconView; }
    public TextView getTitleView() { return titleView; }
    public TextView getCaptionView() { return captionView; }

    public boolean getShowIcon() { return iconView.getVisibility() == VISIBLE; }
    public void setShowIcon(boolean show) { iconView.setVisibility(show ? VISIBLE : GONE); }
    public boolean getShowArrow() { return arrowView.getVisibility() == VISIBLE; }
    public void setShowArrow(boolean show) { arrowView.setVisibility(show ? VISIBLE : GONE); }

    public CharSequence getTitle() { return titleView.getText(); }
    public void setTitle(CharSequence title) { titleView.setText(title); }
    public CharSequence getCaption() { return captionView.getText(); }

    public void setCaption(CharSequence caption) {
        captionView.setText(caption);
        captionView.setVisibility(caption == null || caption.length() == 0 ? GONE : VISIBLE);
    }

    /** A drawable resource id, or an image URL. */
    public Object getIcon() { return icon; }

    public void setIcon(Object icon) {
        this.icon = icon;
        if (icon instanceof Integer) {
            iconView.setImageResource((Integer) icon);
        } else if (icon instanceof String) {
            iconView.setImageURI(Uri.parse((String) icon));
        }
    }

    public void setArrowImage(int resId) {
        arrowView.clearColorFilter();
        arrowView.setImageResource(resId);
    }

    public void setArrowImage(int resId, int color) {
        arrowView.setImageResource(resId);
        arrowView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    // the cell's info area at the end: a text, a switch or a custom button
    private android.widget.TextView infoText;
    private androidx.appcompat.widget.SwitchCompat infoSwitch;
    private android.widget.ImageView infoButton;

    private void addInfo(View view) {
        addView(view, getChildCount() - 1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setInfoText(CharSequence text) {
        if (infoText == null) {
            infoText = new TextView(getContext());
            addInfo(infoText);
        }
        infoText.setText(text);
    }

    public void setInfoFunctionButton(View view) {
        addInfo(view);
    }

    public void setInfoFunctionButtonImage(android.graphics.drawable.Drawable drawable) {
        if (infoButton == null) {
            infoButton = new ImageView(getContext());
            addInfo(infoButton);
        }
        infoButton.setImageDrawable(drawable);
    }

    public void setInfoFunctionButtonImage(int resId) {
        setInfoFunctionButtonImage(getContext().getDrawable(resId));
    }

    public void setOnInfoFunctionButtonClickListener(OnClickListener listener) {
        setInfoFunctionButtonImage((android.graphics.drawable.Drawable) null);
        infoButton.setOnClickListener(listener);
    }

    public interface OnInfoSwitchCheckedChangeListener {
        void onCheckedChanged(View view, boolean isSwitchChecked);
    }

    private androidx.appcompat.widget.SwitchCompat infoSwitch() {
        if (infoSwitch == null) {
            infoSwitch = new androidx.appcompat.widget.SwitchCompat(getContext());
            addInfo(infoSwitch);
        }
        return infoSwitch;
    }

    public void setInfoSwitchChecked(boolean checked) {
        infoSwitch().setChecked(checked);
    }

    public void setOnInfoSwitchCheckedChangeListener(OnInfoSwitchCheckedChangeListener listener) {
        infoSwitch().setOnCheckedChangeListener((button, checked) -> listener.onCheckedChanged(this, checked));
    }

    private View infoCustomView;

    /** Shows the view in the info area, in place of the one shown before. */
    public void setInfoCustomView(View view) {
        if (infoCustomView != null) removeView(infoCustomView);
        infoCustomView = view;
        addInfo(view);
    }

    /** The kind of info area (0: text, 4: the custom view); the info area shows what is set on it. */
    public void setInfoType(int type) {
        if (infoCustomView != null) infoCustomView.setVisibility(type == 4 ? VISIBLE : GONE);
    }
}
