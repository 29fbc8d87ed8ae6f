package com.fennotec.androidsdk.utils;

import android.content.Context;

/**
 * dp to px for the screen.
 */
public class ScaleUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
