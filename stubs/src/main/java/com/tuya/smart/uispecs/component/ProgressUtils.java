// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.uispecs.component;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** The UI kit's loading indicator: one spinner dialog over the page at a time. */
public final class ProgressUtils {
    private static ProgressDialog dialog;

    private ProgressUtils() {
    }

    public static void showLoadViewInPage(Context context) {
        hideLoadingViewInPage();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, null, true, true);
        }
    }

    public static void showLoadingViewFullPage(Context context) {
        showLoadViewInPage(context);
    }

    public static void hideLoadingViewFullPage() {
        hideLoadingViewInPage();
    }

    public static void hideLoadingViewInPage() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
