// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Starts the screen for a result; with no activity to answer to, nothing starts. */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int animType, boolean finish) {
        if (activity == null) return;
        activity.startActivityForResult(intent, requestCode);
        if (finish) activity.finish();
    }

    // ---- settings
    /** Starts the screen (animType picks the transition, which the kit draws); finish closes the caller. */
    public static void startActivity(Activity activity, Intent intent, int animType, boolean finish) {
        if (activity == null) return;
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    /** The kit's screen transitions by kind; this app keeps the platform's own. */
    public static void overridePendingTransition(Activity activity, int animType) {
    }
}
