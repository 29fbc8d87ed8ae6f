// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.oneClickGo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean;

/** A tap-to-run scene card: its icon, name, a line under it (how many actions), and a button at its top right. */
public class TYOneClickGoItemView extends LinearLayout {
    public final ImageView sdvIcon;
    public final TextView mTvRightTopIcon;
    private final TextView title;
    private final TextView actionNum;
    private String icon;

    public TYOneClickGoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(16, 16, 16, 16);
        sdvIcon = new ImageView(context);
        mTvRightTopIcon = new TextView(context);
        title = new TextView(context);
        actionNum = new TextView(context);
        addView(mTvRightTopIcon);
        addView(sdvIcon, new LayoutParams(48, 48));
        addView(title);
        addView(actionNum);
    }

    /** The card's look as the app's UI config gives it; none here. */
    public OneClickGoItemViewFeatureBean getFeature() {
        return null;
    }

    /** The scene's icon: an address the image loader fetches; kept, nothing is fetched here. */
    public void setSdvIcon(String url) {
        icon = url;
        sdvIcon.setContentDescription(url);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setActionNum(int resId) {
        actionNum.setText(resId);
    }

    public void setActionNum(String text) {
        actionNum.setText(text);
    }
}
