// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A tap-to-run scene's tile on the home page: its icon and its name on the scene's colour. */
public class TYScenesTabItemView extends LinearLayout {
    private final ImageView icon;
    private final TextView content;

    public TYScenesTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float dp = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        icon = new ImageView(context);
        content = new TextView(context);
        content.setTextColor(0xFFFFFFFF);
        addView(icon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        addView(content);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /** The scene's icon: an address the image loader fetches; kept, nothing is fetched here. */
    public void setIconImageURI(Uri uri) {
        icon.setContentDescription(uri.toString());
    }

    public void setSceneIconColorFilter(int color) {
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
