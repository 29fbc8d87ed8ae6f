// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uicomponents.thirdpartysingleb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/** A third-party service shown alone: its icon (loaded from its address), its name and a badge. */
public class TYThirdPartySingleBView extends LinearLayout {
    protected final SimpleDraweeView icon;
    protected final TextView itemName;
    protected final TextView badge;

    public TYThirdPartySingleBView(Context context) {
        this(context, null);
    }

    public TYThirdPartySingleBView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        icon = new SimpleDraweeView(context);
        itemName = new TextView(context);
        badge = new TextView(context);
        badge.setVisibility(View.GONE);
        addView(icon, new LayoutParams(size, size));
        addView(itemName);
        addView(badge);
    }

    public void setIconImageViewAlexa(String url) {
        icon.setImageURI(url);
    }

    public void setItemNameViewAlexa(String name) {
        itemName.setText(name);
    }

    public void setBadgeName(String name) {
        badge.setText(name);
    }

    public void setShowBadge(boolean show) {
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
