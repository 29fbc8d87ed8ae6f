// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ProgressUtil {
    private ProgressUtil() {
    }

    /** A cancellable spinner with a message, not yet shown. */
    public static Dialog getSimpleProgressDialog(Context context, String message, DialogInterface.OnCancelListener onCancel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(onCancel);
        return dialog;
    }

    // ---- The pairing pages' loading spinner: one at a time
    private static Dialog loading;

    public static void showLoading(Context context, int messageRes) {
        hideLoading();
        loading = getSimpleProgressDialog(context, context.getString(messageRes), null);
        loading.show();
    }

    public static boolean isShowLoading() {
        return loading != null && loading.isShowing();
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
