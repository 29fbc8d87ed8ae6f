// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uicomponents.scenerecommendtab;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A recommended scene's card on the home page: its icon, its title and a close mark. */
public class TYSceneRecommendTabView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView delete;

    public TYSceneRecommendTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        icon = new ImageView(context);
        title = new TextView(context);
        delete = new TextView(context);
        delete.setText("×");
        delete.setTextSize(18);
        delete.setPadding((int) (8 * dp), 0, 0, 0);
        addView(icon, new LayoutParams((int) (32 * dp), (int) (32 * dp)));
        addView(title);
        addView(delete);
    }

    /** The scene's icon: an address the image loader fetches; kept, nothing is fetched here. */
    public void setSceneIconImageURI(Uri uri) {
        icon.setContentDescription(uri.toString());
    }

    public void setSceneTitle(String text) {
        title.setText(text);
    }

    public void setScenceDeleteOnClickListener(OnClickListener listener) {
        delete.setOnClickListener(listener);
    }
}
