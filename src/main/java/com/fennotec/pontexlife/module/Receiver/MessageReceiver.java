/*
 * Forwards each received broadcast to one registered MessageChangeLinter by calling MessageChange,
 * whatever the broadcast's action or extras.
 */
package com.fennotec.pontexlife.module.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennotec.pontexlife.module.intefce.MessageChangeLinter;

public class MessageReceiver extends BroadcastReceiver {
    private MessageChangeLinter changeLinter;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped silently.
        if (changeLinter != null) {
            changeLinter.MessageChange();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setMessageChangeLinter(MessageChangeLinter messageChangeLinter) {
        this.changeLinter = messageChangeLinter;
    }
}
