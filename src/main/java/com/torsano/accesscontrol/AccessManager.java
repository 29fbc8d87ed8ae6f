/*
 * Passes door commands to a service in the app's own package as package-bound intents. It keeps
 * the last HouseDevice given to startRequest in a class-wide field, so that refresh can send it
 * again with an execute command. After stop clears that field, refresh does nothing until
 * startRequest runs again. The screen trigger setting is kept in preferences rather than sent.
 */
package com.torsano.accesscontrol;

import android.content.Context;
import android.content.Intent;

import com.torsano.accesscontrol.model.HouseDevice;

/**
 * Hands door requests to the door service (DeviceService): startRequest gives it the doors to
 * open, refresh asks it to open them now; the shake threshold and screen trigger settings go the
 * same way.
 */
public class AccessManager {
    /**
     * Static and guarded by the class lock, so every instance shares one last request.
     */
    private static HouseDevice lastRequest;
    private final Context context;

    private AccessManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AccessManager getInstance(Context context) {
        return new AccessManager(context);
    }

    private void send(String action, Intent extras) {
        // Reuses the extras intent by setting its action on it, so the caller's extras travel with
        // the command.
        Intent intent = extras == null ? new Intent(action) : extras.setAction(action);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public void startRequest(HouseDevice request) {
        synchronized (AccessManager.class) {
            lastRequest = request;
        }
        send("com.torsano.accesscontrol.action.INIT_DATA", new Intent().putExtra("init_config", request));
    }

    public void refresh() {
        HouseDevice request;
        synchronized (AccessManager.class) {
            request = lastRequest;
        }
        // Either nothing was started or stop has run since; in both cases no intent is sent.
        if (request == null) {
            return;
        }
        send("com.torsano.accesscontrol.action.DIRE_EXECUTE",
                new Intent().putExtra("execute_type", request.getType()).putExtra("init_config", request));
    }

    public void stop() {
        synchronized (AccessManager.class) {
            lastRequest = null;
        }
    }

    public void setShakeThreshold(int value) {
        // The threshold travels under the same init_config key that startRequest uses for the
        // HouseDevice.
        send("com.torsano.accesscontrol.action.MODIFY_SENSITIVITY", new Intent().putExtra("init_config", value));
    }

    public void setScreenTrigger(boolean support) {
        // Saved to the shared "torsano" preferences, the same file AccessStore uses, instead of
        // being sent as an intent.
        context.getSharedPreferences("torsano", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_screen_open_door", support).apply();
    }
}
