package com.torsano.accesscontrol.store;

import android.content.Context;
import android.content.Intent;

import com.torsano.accesscontrol.model.DeviceConfig;

/**
 * Sends the door service's notices to the app as the broadcast ACTION_NOTICE (extras notice,
 * message, type), inside the app's own package.
 */
public class NoticeDispatcher {
    public static final String ACTION_NOTICE = "com.torsano.accesscontrol.action.NOTICE";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void dispatch(int notice, String message, DeviceConfig config) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_NOTICE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("notice", notice);
        intent.putExtra("message", message);
        intent.putExtra("type", config == null ? 0 : config.getType());
        context.sendBroadcast(intent);
    }
}
