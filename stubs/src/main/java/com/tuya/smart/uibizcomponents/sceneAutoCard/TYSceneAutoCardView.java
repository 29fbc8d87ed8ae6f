// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.sceneAutoCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon;

import java.util.List;

/** An automation card: name, a line under it, the icons of its conditions and actions, an arrow and an on/off switch. */
public class TYSceneAutoCardView extends LinearLayout {
    public final TextView mTvSubTitle;
    public final TextView mTvArrowIcon;
    public final TextView mTvSwitchIcon;
    public final LinearLayout mVgDevContainer;
    private final TextView title;
    private final TextView invalidIcon;
    private boolean switchState;

    public TYSceneAutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(16, 16, 16, 16);
        title = new TextView(context);
        mTvSubTitle = new TextView(context);
        mVgDevContainer = new LinearLayout(context);
        mTvArrowIcon = new TextView(context);
        mTvArrowIcon.setText(">");
        mTvSwitchIcon = new TextView(context);
        invalidIcon = new TextView(context);
        invalidIcon.setText("!");
        addView(title);
        addView(mTvSubTitle);
        addView(mVgDevContainer);
        addView(mTvArrowIcon);
        addView(mTvSwitchIcon);
        addView(invalidIcon);
        setSwitchState(false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        mTvSubTitle.setText(text);
    }

    public boolean getSwitchState() {
        return switchState;
    }

    /** The switch shows "开" when the automation is on, "关" when off. */
    public void setSwitchState(boolean on) {
        switchState = on;
        mTvSwitchIcon.setText(on ? "开" : "关");
    }

    public void showInvalidIcon(boolean show) {
        invalidIcon.setVisibility(show ? VISIBLE : GONE);
    }

    /** One small square per icon (its local art), and "→" for the arrow between conditions and actions. */
    public void setDeviceIcons(List<AutoCardSceneIcon> icons) {
        mVgDevContainer.removeAllViews();
        for (AutoCardSceneIcon icon : icons) {
            if (icon.cloudIcon == null && icon.localIcon == 0) {
                TextView arrow = new TextView(getContext());
                arrow.setText("→");
                mVgDevContainer.addView(arrow);
            } else {
                ImageView image = new ImageView(getContext());
                image.setImageResource(icon.localIcon != 0 ? icon.localIcon : icon.errorIcon);
                mVgDevContainer.addView(image, new LayoutParams(32, 32));
            }
        }
    }

    public void setRightTopArrowClickListener(View.OnClickListener listener) {
        mTvArrowIcon.setOnClickListener(listener);
    }

    public void setSwitchIconClickListener(View.OnClickListener listener) {
        mTvSwitchIcon.setOnClickListener(listener);
    }
}
