// Stand-in for BannerViewPager (com.zhpan.bannerview), not served: its debug log helper.
package com.zhpan.bannerview.utils;

import android.util.Log;

public class BannerUtils {
    public static void log(String msg) {
        Log.d("BannerView", msg);
    }
}
