// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls (scene tab).
package com.tuya.smart.uibizcomponents.home.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The scene tab's title: the current home's name. */
public class TYSceneNav extends LinearLayout {
    private final TextView homeName;

    public TYSceneNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        homeName = new TextView(context);
        homeName.setTextSize(18);
        homeName.setSingleLine();
        addView(homeName);
    }

    public void setHomeName(String name) {
        homeName.setText(name);
    }

    public TextView getHomeNameView() {
        return homeName;
    }
}
