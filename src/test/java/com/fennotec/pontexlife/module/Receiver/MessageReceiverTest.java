/*
 * Registers two MessageReceivers for the same action, only one of them with a listener, then sends
 * one package-scoped broadcast. A count of exactly one shows that the listener is told once and
 * that the receiver without a listener does not fail.
 */
package com.fennotec.pontexlife.module.Receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.AppMgr;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The message receiver: each "com.message" broadcast (the push receiver sends one per push) tells its listener. */
@RunWith(HostRunner.class)
public class MessageReceiverTest {

    @Test
    public void messageBroadcastTellsTheListenerAndNoneWithoutOne() {
        Context context = AppMgr.getContext();
        // A one-element array lets the lambda bump the count, because a lambda can only capture
        // effectively final locals.
        int[] told = {0};
        MessageReceiver withListener = new MessageReceiver();
        withListener.setMessageChangeLinter(() -> told[0]++);
        context.registerReceiver(withListener, new IntentFilter("com.message"), Context.RECEIVER_NOT_EXPORTED);
        context.registerReceiver(new MessageReceiver(), new IntentFilter("com.message"), Context.RECEIVER_NOT_EXPORTED);

        context.sendBroadcast(new Intent("com.message").setPackage(context.getPackageName()));
        // Registered receivers are called on the main looper, so it must be idled before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, told[0]);
    }
}
