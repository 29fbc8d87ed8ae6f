package org.daldeza;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the SIP library's UI-thread dispatcher: runs a task on the main thread.
 */
public final class UIThreadDispatcher {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UIThreadDispatcher() {
    }

    public static void dispatch(Runnable r) {
        HANDLER.post(r);
    }
}
