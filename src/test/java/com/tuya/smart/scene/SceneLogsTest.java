/*
 * Checks the scene execution log screen after runs started from the scene tab. Each test runs a
 * scene by tapping the execute icon on its row. It then builds SceneLogsActivity with no Intent
 * and waits for that row to load. One test follows a logged row back into the editor, and the
 * other opens a failed run's details through a clickable span in its status text.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.sceneSwitchingOn;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.record.list.SceneLogsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The scene execution logs, run as the XNY app: runs from the scene tab reach the logs screen,
 * started from its manifest entry as no screen of the program opens it.
 */
@RunWith(HostRunner.class)
public class SceneLogsTest {

    @Test
    public void aRunFromTheSceneTabIsLoggedAndItsRowOpensTheScene() {
        runFromSceneTab(SmartHomeEntry.open(), "回家");
        // The run of 回家 should set plug1's dp "1" to true; Boolean.TRUE.equals keeps the wait
        // going while that dp is still absent.
        waitUntil(() -> Boolean.TRUE.equals(StubCloud.get().device("plug1").getDps().get("1")));

        SceneLogsActivity logs = Robolectric.buildActivity(SceneLogsActivity.class).setup().get();
        waitUntil(() -> withText(decor(logs), "回家") != null);
        assertNotNull(withText(decor(logs), "执行成功"));

        itemOf(withText(decor(logs), "回家")).performClick();
        // The row click may start the detail screen later, so the test peeks, which leaves the
        // Intent queued, before the get below takes it.
        waitUntil(() -> shadowOf(logs).peekNextStartedActivity() != null);
        Intent detail = shadowOf(logs).getNextStartedActivity();
        assertEquals(SceneDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row of 回家 must open the editor on scene s1.
        assertEquals("s1", detail.getStringExtra("extra_scene_id"));
    }

    @Test
    public void aFailedRunShowsWhichActionFailedAndWhy() {
        TuYaHomeActivity home = SmartHomeEntry.open();
        idle();
        // The scene is saved after log-in and before the tab is shown, so the tab's list loads it.
        StubCloud.get().saveScene(1001, sceneSwitchingOn("开门", "door1"));
        runFromSceneTab(home, "开门");

        SceneLogsActivity logs = Robolectric.buildActivity(SceneLogsActivity.class).setup().get();
        waitUntil(() -> withText(decor(logs), "执行失败") != null);
        TextView result = (TextView) withText(decor(logs), "执行失败");
        ((Spanned) result.getText()).getSpans(0, result.length(), ClickableSpan.class)[0].onClick(result);
        // The details dialog fills in asynchronously, so both the dialog and the device name 门磁
        // must be present before the check.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "门磁") != null);

        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "门磁 离线"));
    }

    /**
     * Taps the second child of bottom_view, the scene tab, then waits for the named scene's row
     * and presses its execute icon; the final idle lets the run start.
     */
    private static void runFromSceneTab(TuYaHomeActivity home, String sceneName) {
        ((ViewGroup) home.findViewById(R.id.bottom_view)).getChildAt(1).performClick();
        waitUntil(() -> withText(decor(home), sceneName) != null);
        itemOf(withText(decor(home), sceneName)).findViewById(R.id.iv_execute).performClick();
        idle();
    }
}
