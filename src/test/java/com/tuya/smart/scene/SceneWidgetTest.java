package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.widget.SceneAppWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The home-screen scene widget (issue 11, job S15), run as the XNY app after the smart-home login. */
@RunWith(HostRunner.class)
public class SceneWidgetTest {

    @Test
    public void tappingATapToRunSceneOnTheWidgetRunsIt() {
        SmartHomeEntry.open();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(false, StubCloud.get().device("plug1").getDps().get("1"));

        new SceneAppWidget().onReceive(app, new Intent(SceneAppWidget.EXECUTE_MANUAL)
                .putExtra(SceneAppWidget.EXTRA_MANUAL_ID, "s1"));

        waitUntil(() -> Boolean.TRUE.equals(StubCloud.get().device("plug1").getDps().get("1")));
        assertEquals(true, StubCloud.get().device("light1").getDps().get("1"));
    }
}
