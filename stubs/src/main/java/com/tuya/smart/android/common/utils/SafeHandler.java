// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler that hands each message to its callback. */
public class SafeHandler extends Handler {
    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
    }
}
