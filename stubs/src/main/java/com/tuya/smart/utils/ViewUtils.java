// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the pairing result page calls.
package com.tuya.smart.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setViewVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }
}
