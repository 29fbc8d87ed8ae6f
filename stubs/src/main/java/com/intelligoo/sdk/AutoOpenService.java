// Stand-in for the Intelligoo door SDK's background auto-open service. A BLE scan finds no door controller on
// this machine, so the service runs and holds the callback but never reports a door.
package com.intelligoo.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class AutoOpenService extends Service {

    private static ScanCallback callback;

    /** Starts scanning in the background; doors in reach are reported to the callback. */
    public static void startBackgroudMode(Context context, ScanCallback scanCallback) {
        callback = scanCallback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        callback = null;
        super.onDestroy();
    }
}
