// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart;

import android.content.Context;

/** Sizes of the theme in pixels. */
public final class TYThemeUtil {
    private TYThemeUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
