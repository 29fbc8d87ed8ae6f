package com.fennotec.pontexlife.ui.aty.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brirador.stubs.server.StubServer;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Shared steps of the older version's service, class and pedometer screen tests. */
public final class ServiceScreensSupport {

    private ServiceScreensSupport() {
    }

    /** Starts the server stand-in and points the older version's network at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
        return server;
    }

    /** Logs owner 13800000001 in through the app's log-in screens, with house 1101 (village 101). */
    public static void logInOwner() {
        OwnerSession.logIn("13800000001");
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (answers come on background threads). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs, as between two taps of a hand (ButterKnife's debouncing waits for it). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
