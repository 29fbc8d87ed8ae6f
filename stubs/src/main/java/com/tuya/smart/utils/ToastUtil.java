// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, int textRes) {
        shortToast(context, context.getString(textRes));
    }

    public static void showToast(Context context, String text) {
        shortToast(context, text);
    }

    public static void showToast(Context context, int textRes) {
        shortToast(context, textRes);
    }
}
