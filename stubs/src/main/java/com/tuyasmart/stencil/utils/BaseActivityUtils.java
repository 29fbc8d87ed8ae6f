// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the pairing pages call.
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Intent;

public final class BaseActivityUtils {
    private BaseActivityUtils() {
    }

    /** Opens the page (animation 0: the system's own), closing the current one when finish is set. */
    public static void startActivity(Activity activity, Intent intent, int animation, boolean finish) {
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    // Bluetooth scan page: leaves the page (animation 1: the system's own)
    public static void back(Activity activity, int animation) {
        activity.finish();
    }

    // lightning bind page: opened for a result under the request code
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int animation, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        if (finish) activity.finish();
    }
}
