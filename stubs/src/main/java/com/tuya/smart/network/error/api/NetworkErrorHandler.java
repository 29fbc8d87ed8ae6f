// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.network.error.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows a failed request to the user: its message, or a text for its code. */
public final class NetworkErrorHandler {
    private NetworkErrorHandler() {
    }

    public static void showErrorTip(Context context, String code, String message) {
        Toast.makeText(context, TextUtils.isEmpty(message) ? text(code) : message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorTip(Context context, String code) {
        showErrorTip(context, code, null);
    }

    private static String text(String code) {
        return "103".equals(code) ? "网络异常，请检查网络" : "请求失败 " + code;
    }
}
