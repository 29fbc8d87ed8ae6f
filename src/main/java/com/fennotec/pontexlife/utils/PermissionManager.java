/*
 * Collects permissions through chained setters, then builder checks them against the activity. The
 * listener is called only when every listed permission is already granted. Otherwise the system is
 * asked only for the missing ones, under the stored request code.
 */
package com.fennotec.pontexlife.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennotec.pontexlife.module.callback.PermissionLienter;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions: the listener hears at once when all are held; otherwise they are
 * asked for, and the activity's onRequestPermissionsResult gets the answer under the request code.
 */
public class PermissionManager {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * Passed unchanged to the listener as its second argument; empty unless setMesssages is
     * called.
     */
    private String messsages = "";
    /**
     * Zero unless setRequestCode is called.
     */
    private int requestCode;

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager add(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager setMesssages(String messsages) {
        this.messsages = messsages;
        return this;
    }

    public PermissionManager setPermissions(String... permissions) {
        // Appends, so repeated calls add to the same list.
        for (String p : permissions) this.permissions.add(p);
        return this;
    }

    public PermissionManager setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void builder(PermissionLienter lienter) {
        List<String> missing = new ArrayList<>();
        // With an empty list nothing is missing, and the listener is told true at once.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            lienter.Permission(true, messsages);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
