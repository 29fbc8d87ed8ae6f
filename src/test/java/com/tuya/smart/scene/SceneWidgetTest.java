package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brirador.common.global.LocalManager;
import com.brirador.testing.HostRunner;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.widget.SceneAppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The home-screen scene widget (issue 11, job S15), run as the XNY app after the smart-home login. */
@RunWith(HostRunner.class)
public class SceneWidgetTest {

    @Test
    public void tappingATapToRunSceneOnTheWidgetRunsIt() {
        LocalManager.getInstance().storeUsername("13800000001");
        LocalManager.getInstance().storeCurrentHome(0);
        Robolectric.buildActivity(TuYaHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(false, StubCloud.get().device("plug1").getDps().get("1"));

        new SceneAppWidget().onReceive(app, new Intent(SceneAppWidget.EXECUTE_MANUAL)
                .putExtra(SceneAppWidget.EXTRA_MANUAL_ID, "s1"));

        waitUntil(() -> Boolean.TRUE.equals(StubCloud.get().device("plug1").getDps().get("1")));
        assertEquals(true, StubCloud.get().device("light1").getDps().get("1"));
    }

    /** Runs the main looper, its clock moving on, until done holds (the widget works on other threads). */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
