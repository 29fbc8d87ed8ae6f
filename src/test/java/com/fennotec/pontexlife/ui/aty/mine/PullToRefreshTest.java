/*
 * Checks on a Robolectric host that a downward drag on the points page's refresh layout makes its
 * list load again. The test waits for the first adapter and synthesises a touch drag. It then
 * advances the main looper's clock and expects a different adapter instance. A stub server started
 * before each test and stopped after it answers both loads.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/** A list inside its refresh layout: pulling it down reloads the list from the server (the points page). */
@RunWith(HostRunner.class)
public class PullToRefreshTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server from OwnerSession, and tearDown stops it, so no state
        // carries from one test to the next.
        server = OwnerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one gesture that shares a single downTime. It is a DOWN at y=50, then MOVEs from y=60
     * to 650 in steps of 10 (60 events, each 10 ms apart), then an UP at y=650 at t+700, so the
     * finger travels 600 pixels straight down at x=100.
     */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
    }

    @Test
    public void pullingThePointsListDownReloadsIt() {
        MyscoreAty page = Robolectric.buildActivity(MyscoreAty.class).setup().get();
        ListView records = page.findViewById(R.id.scorelist);
        OwnerSession.waitUntil(() -> records.getAdapter() != null);
        ListAdapter first = records.getAdapter();

        pullDown(page.findViewById(R.id.refreshLayou));
        // Advances the paused main looper by three seconds, so callbacks posted with delays during
        // the pull can run before the new adapter is polled for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Identity, not content, is compared: the reload is seen only as the page installing a new
        // adapter object.
        OwnerSession.waitUntil(() -> records.getAdapter() != first);
        assertNotSame(first, records.getAdapter());
    }
}
