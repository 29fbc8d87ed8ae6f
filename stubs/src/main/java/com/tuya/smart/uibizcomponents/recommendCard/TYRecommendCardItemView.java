// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.recommendCard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A recommended scene's card in a grid: its name and a line under it, on the scene's colour. */
public class TYRecommendCardItemView extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;

    public TYRecommendCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(0xFFFFFFFF);
        subtitle = new TextView(context);
        subtitle.setTextColor(0xFFFFFFFF);
        addView(title);
        addView(subtitle);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }
}
