// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.common.utils;

import android.content.Context;

public final class TyCommonUtil {
    private TyCommonUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the app's page in an app store; false when the phone has none. */
    public static boolean goToMarket(Context context) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + context.getPackageName()));
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** The app's language, as the cloud names it ("zh", "en"). */
    public static String getLang(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
