// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the lightning search page calls.
package com.tuya.smart.utils;

import android.app.Activity;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
