/*
 * Keeps a Bluetooth-or-Wi-Fi flag in the "torsano" preferences and the visitor list in ACache
 * under "visitors". Every instance reads the same storage.
 */
package com.torsano.accesscontrol.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsano.accesscontrol.api.bean.DoorVisitor;
import com.torsano.core.helper.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * The door settings kept on the phone (prefs "torsano": Bluetooth or Wi-Fi) and the last visitor
 * passwords fetched.
 */
public class AccessStore {
    private final SharedPreferences prefs;
    private final ACache cache;

    private AccessStore(Context context) {
        prefs = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
        cache = ACache.get(context);
    }

    public static AccessStore getInstance(Context context) {
        // Passes on the application context, so the store never holds an activity.
        return new AccessStore(context.getApplicationContext());
    }

    public boolean isUseBle() {
        return prefs.getBoolean("pref_use_ble", false);
    }

    public void setUseBle(boolean useBle) {
        prefs.edit().putBoolean("pref_use_ble", useBle).apply();
    }

    @SuppressWarnings("unchecked")
    public List<DoorVisitor> loadVisitors() {
        // Because the cast is unchecked, another type stored under this key only fails as a
        // ClassCastException when it is used.
        List<DoorVisitor> visitors = (List<DoorVisitor>) cache.getAsObject("visitors");
        // Never returns null: an absent entry gives a new empty list.
        return visitors == null ? new ArrayList<DoorVisitor>() : visitors;
    }

    public void saveVisitors(List<DoorVisitor> visitors) {
        // Copies into an ArrayList, which is Serializable, so the cached value does not follow
        // later changes to the caller's list.
        cache.put("visitors", visitors == null ? null : new ArrayList<>(visitors));
    }
}
