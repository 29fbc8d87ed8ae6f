package com.tuya.smart.message.base.utils;

import com.tuya.smart.android.base.utils.PreferencesUtil;

/** The last known state of the user's push switch (1 on, 0 off), kept on the phone; on until the cloud says otherwise. */
public final class PushStatusUtils {
    private static final String KEY = "message_push_status";

    private PushStatusUtils() {
    }

    public static void updateLocalPushStatus(int status) {
        PreferencesUtil.set(KEY, String.valueOf(status));
    }

    public static int getLocalPushStatus() {
        String status = PreferencesUtil.getString(KEY);
        return status == null ? 1 : Integer.parseInt(status);
    }
}
