package com.fennotec.pontexlife.module.callback;

import android.content.Context;
import android.os.AsyncTask;

import com.fennotec.pontexlife.model.login.DeviceBean;
import com.fennotec.pontexlife.module.service.open.OkeyOpneService;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import com.intelligoo.sdk.ScanCallback;

/**
 * Auto-open (自动开门): when a scan sees one of the user's doors with a signal at least as strong
 * as {@link #limit} (the settings page's distance, in dBm), the door is opened and the opening
 * recorded with the server.
 */
public class scancallBack implements ScanCallback {

    /** The weakest signal that still opens a door. */
    public static int limit = -70;

    private final Context context;
    private final boolean autoOpen;

    public scancallBack(Context context, boolean autoOpen) {
        this.context = context;
        this.autoOpen = autoOpen;
    }

    @Override
    public void onScanResult(ArrayList<String> deviceList, ArrayList<Integer> rssi) {
        if (!autoOpen || deviceList == null) return;
        for (DeviceBean key : NDSharedPref.getOkeyOpen()) {
            int i = deviceList.indexOf(key.getDevSn());
            if (i >= 0 && rssi != null && i < rssi.size() && rssi.get(i) >= limit) {
                record(key.getDevSn());
                return;
            }
        }
    }

    private void record(final String devSn) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                OkeyOpneService.Open_the_door_to_recordf(devSn, "1");
                return null;
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
