package com.torsano.core.helper;

import android.util.Log;

import com.torsano.core.TalleNoSDK;

/**
 * SDK log lines under the "oesdk" tag, written only while TalleNoSDK is in debug mode.
 */
public class LogHelper {
    public static void log(String msg) {
        log("oesdk", msg);
    }

    public static void log(String tag, String msg) {
        if (TalleNoSDK.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
