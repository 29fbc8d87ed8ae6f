/*
 * Keeps a screen-on flag in step with screen on and off broadcasts and forwards each change to one
 * optional listener. DeviceService registers it, reads isScreenOn before acting on a shake, and
 * clears the listener before unregistering.
 */
package com.torsano.accesscontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsano.core.helper.LogHelper;

public class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * Starts true, so before the first broadcast the screen counts as on.
     */
    private boolean screenOn = true;

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    private ScreenStateListener listener;

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The listener runs before the flag changes, so isScreenOn still returns the old state
        // inside the callback. Other actions are ignored.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            if (null != listener) {
                listener.onScreenOn();
            }
            LogHelper.log("OnePixelActivity screenOn");
            screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (null != listener) {
                listener.onScreenOff();
            }
            LogHelper.log("OnePixelActivity screenOff");
            screenOn = false;
        }
    }

}
