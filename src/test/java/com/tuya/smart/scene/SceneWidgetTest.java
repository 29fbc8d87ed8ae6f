/*
 * Drives the scene app widget by handing broadcasts straight to its onReceive under Robolectric,
 * then checks the effects. A manual-run intent carrying scene id s1 must flip datapoint "1" of
 * both plug1 and light1 in StubCloud. An update for a bound widget id must fill
 * WidgetDataManager's list, and once the RemoteViewsFactory has built every row, a broadcast with
 * action scene_widget_action_icon_refresh must follow. Each test first opens the app through
 * SmartHomeEntry and drains the main looper, so tasks queued while opening have run before the
 * widget is driven.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.sceneSwitchingOn;
import static com.tuya.smart.scene.SceneScreens.waitUntil;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViewsService;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.widget.SceneAppWidget;
import com.tuya.smart.scene.widget.SceneWidgetRemoteService;
import com.tuya.smart.scene.widget.WidgetDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home-screen scene widget, run as the XNY app after the smart-home login. */
@RunWith(HostRunner.class)
public class SceneWidgetTest {

    @Test
    public void tappingATapToRunSceneOnTheWidgetRunsIt() {
        SmartHomeEntry.open();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        // Precondition: plug1's datapoint "1" starts false, so a later true can only come from
        // running the scene.
        assertEquals(false, StubCloud.get().device("plug1").getDps().get("1"));

        // onReceive is called directly instead of sending a broadcast, so the receiver itself runs
        // on this thread; whatever it hands off to run later is what waitUntil below waits for.
        new SceneAppWidget().onReceive(app, new Intent(SceneAppWidget.EXECUTE_MANUAL)
                .putExtra(SceneAppWidget.EXTRA_MANUAL_ID, "s1"));

        // Polls until plug1 is on. Boolean.TRUE.equals gives false rather than throwing while the
        // value is still missing or null.
        waitUntil(() -> Boolean.TRUE.equals(StubCloud.get().device("plug1").getDps().get("1")));
        // Read only after the wait, so light1 must have been switched by the time plug1 was.
        assertEquals(true, StubCloud.get().device("light1").getDps().get("1"));
    }

    @Test
    public void aSceneIconShowsOnThePlacedWidgetBesideASceneWithoutOne() {
        SmartHomeEntry.open();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        // 回家 has no cover icon; 开灯 has the one the scene editor gives
        NormalScene scene = sceneSwitchingOn("开灯", "light1");
        scene.setCoverIcon("scene_label.png");
        scene.setDisplayColor("4CAF50");
        // Saved under id 1001 before the widget updates, so the list the widget loads can contain
        // 开灯, the title the wait below looks for.
        StubCloud.get().saveScene(1001, scene);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Binding id 7 to SceneAppWidget in the shadow manager makes it a placed widget, so the
        // update below for id 7 has a widget to fill.
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, SceneAppWidget.class));

        // The finally block always sends ACTION_APPWIDGET_DISABLED to end the test, even when a
        // wait or assertion fails.
        try {
            new SceneAppWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
            // WidgetDataManager.INSTANCE is shared state that the update fills later. Waiting for
            // 开灯 ensures the factory built below sees the saved scene.
            waitUntil(() -> WidgetDataManager.INSTANCE.getWidgetSceneList().stream()
                    .anyMatch(item -> "开灯".equals(item.getTitle())));
            // the widget's list asks the service for each row, as the home screen does
            RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(SceneWidgetRemoteService.class)
                    .onGetViewFactory(new Intent(app, SceneWidgetRemoteService.class));
            // onCreate must come before getCount and getViewAt, the order the RemoteViewsFactory
            // lifecycle requires.
            rows.onCreate();
            // The returned views are discarded. Only the side effect of building every row
            // matters, and the broadcast assertion below checks it.
            for (int i = 0; i < rows.getCount(); i++) rows.getViewAt(i);

            // the loaded icons reach the widget through its refresh
            assertTrue(shadowOf(app).getBroadcastIntents().stream()
                    .anyMatch(intent -> "scene_widget_action_icon_refresh".equals(intent.getAction())));
        } finally {
            new SceneAppWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        }
    }
}
