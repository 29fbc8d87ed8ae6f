// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.utils;

import android.content.Context;

/** Analytics events; this app sends none. */
public final class UmengHelper {
    private UmengHelper() {
    }

    public static void event(Context context, String eventId) {
    }

    public static void event(Context context, String eventId, java.util.Map<String, String> values) {
    }
}
