// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** Tablet layouts: a large screen is a pad, whose popups take two thirds of the screen. */
public final class PadUtil {
    private PadUtil() {
    }

    public static boolean isPad() {
        int size = TuyaHomeSdk.getApplication().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int[] getPadPopupSizeSpec(Context context) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        return new int[]{w * 2 / 3, h * 2 / 3};
    }

    // ---- settings: the phone is a pad by its screen
    public static boolean isPadDevice() {
        return isPad();
    }

    // ---- Me page: the kind of device, for analytics
    public static String getDeviceTypeAsString() {
        return isPad() ? "pad" : "phone";
    }

    /** The screen's size and density: the whole display when real, else the part the app draws in. */
    public static android.util.DisplayMetrics getDisplayMetrics(Context context, boolean real) {
        if (!real) return context.getResources().getDisplayMetrics();
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        android.util.DisplayMetrics m = TuyaHomeSdk.getApplication().getResources().getDisplayMetrics();
        return Math.hypot(m.widthPixels / m.xdpi, m.heightPixels / m.ydpi);
    }
}
