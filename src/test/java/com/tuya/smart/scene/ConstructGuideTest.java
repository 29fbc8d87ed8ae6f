/*
 * Runs the create-scene guide from the scene tab. openGuide clicks the toolbar's "更多" and then the
 * dialog's "创建场景", and builds the guide from the intent the home activity started. One test picks
 * a timer condition, builds the timer screen from the guide's intent, and follows the guide into
 * the scene editor it then starts. The other fills home 1001 to 100 scenes in StubCloud and checks
 * that both kinds of new scene are refused. SceneScreens supplies the view lookups, idle and
 * waitUntil.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.openSceneTab;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.Intent;
import android.view.View;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.samrt.scene.condition.timer.TimerActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The create-a-scene guide, run as the XNY app from the scene tab's add. */
@RunWith(HostRunner.class)
public class ConstructGuideTest {

    @Test
    public void aTimerChosenInTheGuideOpensTheEditorOnANewAutomationWithIt() {
        ConstructGuideActivity guide = openGuide(openSceneTab());
        conditionRow(guide, "定时").performClick();
        Intent timerIntent = shadowOf(guide).getNextStartedActivity();
        // The timer row must start TimerActivity. Its intent is built by the test because
        // Robolectric does not launch it.
        assertEquals(TimerActivity.class.getName(), timerIntent.getComponent().getClassName());
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class, timerIntent).setup().get();
        idle();
        TimePicker picker = timer.findViewById(com.tuya.smart.scene.condition.R.id.picker_time);
        // 7 and 30 are what the editor later has to show as "07:30".
        picker.setHour(7);
        picker.setMinute(30);
        withText(decor(timer), "下一步").performClick();

        // No result is handed back by the test here. It waits for the guide to finish on its own
        // and then builds the editor from the last intent the guide started.
        waitUntil(guide::isFinishing);
        Intent editorIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(SceneDetailActivity.class.getName(), editorIntent.getComponent().getClassName());
        SceneDetailActivity editor = Robolectric.buildActivity(SceneDetailActivity.class, editorIntent).setup().get();
        // The editor shows the chosen time once it has loaded the new automation, so the wait
        // polls for that text.
        waitUntil(() -> withText(decor(editor), "07:30") != null);
    }

    @Test
    public void aHomeAtItsSceneCapStartsNoNewScene() {
        TuYaHomeActivity home = openSceneTab();
        while (StubCloud.get().scenes(1001).size() < 100) StubCloud.get().addScene(1001);
        ConstructGuideActivity guide = openGuide(home);

        // Each kind hits the cap. A manual scene and an automation each toast their own message.
        conditionRow(guide, "手动执行").performClick();
        idle();
        assertEquals("一键执行数量已达上限", ShadowToast.getTextOfLatestToast());
        conditionRow(guide, "定时").performClick();
        idle();
        assertEquals("自动化数量已达上限", ShadowToast.getTextOfLatestToast());

        // Neither click may start a screen or close the guide.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
    }

    /** The scene tab's "创建场景" opens the guide. */
    private static ConstructGuideActivity openGuide(TuYaHomeActivity home) {
        withText(home.findViewById(R.id.vid_tb), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建场景").performClick();
        ConstructGuideActivity guide = Robolectric.buildActivity(ConstructGuideActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The guide's rows arrive later, so this waits for "手动执行" to appear. The idle after it
        // runs whatever is still queued.
        waitUntil(() -> withText(decor(guide), "手动执行") != null);
        idle();
        return guide;
    }

    /** The guide's row of a condition type, scrolled into view. */
    private static View conditionRow(ConstructGuideActivity guide, String name) {
        RecyclerView list = guide.findViewById(com.tuya.smart.scene.construct.R.id.rv_construct_condition);
        // Scrolls one position at a time until a view with the name exists, stopping after the
        // last position. Rows off screen have no views, so a single lookup could miss them.
        for (int i = 0; withText(list, name) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return itemOf(withText(list, name));
    }
}
