/*
 * Walks the app from SplashActivity in a host test and prints what each screen shows, without
 * asserting anything. walkFrom follows the chain of started intents. On each screen it builds the
 * activity, lets it settle, and answers one new popup. When the screen started nothing, it also
 * tries the "我的" tab. collect and tap search the view tree depth-first for shown text.
 */
package com.brirador.walk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirador.common.global.LocalManager;
import com.brirador.main.ui.SplashActivity;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the server stand-in, points the app at it (the server setting), then opens the
 * launcher activity as a user does, twice (first run, later run), taps what a user taps ("同意" on the agreement popup,
 * the "我的" tab) and prints each screen it reaches with its visible text, the one that "我的" opens too.
 */
@RunWith(HostRunner.class)
public class AppWalk {

    @Test
    public void walk() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // The URL is stored before SplashActivity is built, so the app's first requests reach
            // the stub server. The finally block stops the server even when a walk throws.
            LocalManager.getInstance().storeServerUrl(server.serverUrl());
            System.out.println("### first run");
            walkFrom(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            System.out.println("### later run");
            // The second walk starts from the same splash screen but keeps whatever app and
            // LocalManager state the first walk left behind.
            walkFrom(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        } finally {
            server.stop();
        }
    }

    private static void walkFrom(Intent intent) {
        // seen starts as whatever dialog was latest before this walk, so a popup left over from
        // earlier is not answered again. Only a new dialog that is showing gets printed and
        // tapped.
        Dialog seen = ShadowDialog.getLatestDialog();
        // At most six screens are visited, so screens that keep starting one another cannot loop
        // forever. The walk also ends when no next intent is found.
        for (int screens = 0; intent != null && screens < 6; screens++) {
            // The started intent's component class is resolved by name, so each screen is built
            // from the exact intent the app started.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            settle(3);
            print(activity.getClass().getName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                print("popup", dialog.getWindow().getDecorView());
                tap(dialog.getWindow().getDecorView(), "同意");
                settle(3);
            }
            // getNextStartedActivity takes the earliest queued intent, so when a screen starts
            // several, only the first one is followed.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The "我的" tab is tried only when the screen started nothing. tap returns false if no
            // shown view has that text, which leaves next null and ends the walk.
            if (next == null && tap(activity.getWindow().getDecorView(), "我的")) {
                settle(3);
                print(activity.getClass().getName() + " (我的)", activity.getWindow().getDecorView());
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            intent = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The unchecked cast assumes that every intent the app starts names an Activity
            // subclass.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the server's answers run for the given seconds of app time. */
    private static void settle(int seconds) {
        // Each step advances the main looper's clock by 100 ms and sleeps 30 ms of real time, so
        // server answers from other threads can arrive. For example, 3 seconds means 30 steps and
        // about 0.9 s of wall time.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt ends settling early without failing the walk.
                return;
            }
        }
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title);
        for (String t : texts) System.out.println("   " + t);
    }

    private static void collect(View v, List<String> out) {
        // isShown is false for a hidden view and for everything under it, so whole hidden subtrees
        // are skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines are replaced with spaces, so each text prints on one indented line.
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean tap(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            // performClick's result is returned directly. A target with no click listener
            // therefore counts as a miss, and the search goes on with later siblings.
            return target.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
