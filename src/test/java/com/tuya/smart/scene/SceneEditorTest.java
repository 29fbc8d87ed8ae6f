/*
 * Drives the scene editor end to end through real activities under Robolectric. Each test taps
 * views found by their shown text, takes the Intent the screen records, and builds the next
 * activity from it by hand, so the flow passes screen by screen. Outcomes are checked against the
 * StubCloud singleton's scenes for home 1001, often read before and after the change. Work that
 * ends on other threads is awaited with waitUntil, and the edit tests reach the automation s3
 * (夜间关灯) through openEditorOf, which asserts that its row carries that id.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.dialogOf;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.openSceneTab;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.openEditorOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.Intent;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.brirador.testing.HostRunner;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.samrt.scene.condition.timer.TimerActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity;
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The scene editor, run as the XNY app: through the scene business service,
 * the scene tab's add opens the module's create-a-scene guide, which leads into the editor, and edit opens the
 * editor; what it saves reaches the smart-home cloud stand-in and the scene list.
 */
@RunWith(HostRunner.class)
public class SceneEditorTest {

    @Test
    public void addingATapToRunSceneThatSwitchesAnAutomationSavesItIntoTheList() {
        // The scene count is taken before anything changes, so that the check after saving can
        // expect exactly one more.
        TuYaHomeActivity home = openSceneTab();
        List<SceneBean> before = StubCloud.get().scenes(1001);
        // "更多" in the title bar opens a dialog, read as the latest shown, whose "创建场景" entry
        // starts the guide.
        withText(home.findViewById(R.id.vid_tb), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建场景").performClick();

        // the guide: "if" run by hand, then on into the editor
        Intent guideIntent = shadowOf(home).getNextStartedActivity();
        // Robolectric only records a started activity and does not launch it, so each next screen
        // is built from the recorded Intent, as here.
        assertEquals(ConstructGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        ConstructGuideActivity guide = Robolectric.buildActivity(ConstructGuideActivity.class, guideIntent).setup().get();
        waitUntil(() -> withText(decor(guide), "手动执行") != null);
        itemOf(withText(decor(guide), "手动执行")).performClick();
        // Waiting for the guide to finish ensures it has already recorded the editor's Intent
        // before that Intent is read.
        waitUntil(guide::isFinishing);
        Intent editorIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(SceneDetailActivity.class.getName(), editorIntent.getComponent().getClassName());
        SceneDetailActivity editor = Robolectric.buildActivity(SceneDetailActivity.class, editorIntent).setup().get();
        waitUntil(() -> withText(decor(editor), "手动执行") != null);

        // "then": switch the automation 夜间关灯 on
        editor.findViewById(com.tuya.smart.scene.construct.R.id.iv_action_add).performClick();
        // Idling lets the action dialog fragment attach; dialogOf then finds it among child
        // fragments by class name, and fails the test if it is not shown.
        idle();
        View actions = dialogOf(editor, "ActionDialogFragment");
        itemOf(withText(actions, "选择智能")).performClick();
        idle();
        Intent typesIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(LinkageTypeListActivity.class.getName(), typesIntent.getComponent().getClassName());
        LinkageTypeListActivity types = Robolectric.buildActivity(LinkageTypeListActivity.class, typesIntent).setup().get();
        waitUntil(() -> withText(decor(types), "开启或关闭自动化") != null);
        itemOf(withText(decor(types), "开启或关闭自动化")).performClick();
        // The type list starts the chooser for a result, so its Intent is taken from the
        // for-result record.
        Intent chooseIntent = shadowOf(types).getNextStartedActivityForResult().intent;
        assertEquals(ChooseLinkageActivity.class.getName(), chooseIntent.getComponent().getClassName());
        ChooseLinkageActivity choose = Robolectric.buildActivity(ChooseLinkageActivity.class, chooseIntent).setup().get();
        waitUntil(() -> withText(decor(choose), "夜间关灯") != null);
        itemOf(withText(decor(choose), "夜间关灯")).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        withText(decor(choose), "下一步").performClick();
        // The chooser's result reaches the editor the test still holds, and it shows up there as a
        // 夜间关灯 action row.
        waitUntil(() -> withText(decor(editor), "夜间关灯") != null);

        editor.findViewById(com.tuya.smart.scene.construct.R.id.btn_save).performClick();
        waitUntil(editor::isFinishing);

        // Before the cloud is read, the toast confirms the save went through the success path.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<SceneBean> after = StubCloud.get().scenes(1001);
        assertEquals(before.size() + 1, after.size());
        // The new scene is taken as the last entry of the cloud's list.
        SceneBean stored = after.get(after.size() - 1);
        // The list entry has no actions to check, so the scene is fetched again as a full
        // NormalScene.
        NormalScene full = StubCloud.get().normalScene(1001, stored.getId());
        SceneAction action = full.getActions().get(0);
        // Executor ruleEnable with entity s3 means that the action targets the automation s3
        // itself rather than a device.
        assertEquals("ruleEnable", action.getActionExecutor());
        assertEquals("s3", action.getEntityId());

        // the scene list shows it, and running it switches the automation on
        StubCloud.get().enableAutomation("s3", false);
        TuYaHomeActivity list = openSceneTab();
        View row = itemOf(withText(decor(list), stored.getName()));
        row.findViewById(R.id.iv_execute).performClick();
        // Each poll reads the cloud afresh through sceneNamed until 夜间关灯 reports enabled, or until
        // waitUntil's 60 s limit fails the test.
        waitUntil(() -> sceneNamed("夜间关灯").isEnabled());
    }

    @Test
    public void savingWithoutAnActionIsRefusedWithItsReason() {
        // s3 is opened with its one action, and removing that action leaves the list empty.
        SceneDetailActivity editor = openEditorOf("s3");
        waitUntil(() -> withText(decor(editor), "夜间关灯") != null);

        ((SwipeMenuRecyclerView) editor.findViewById(com.tuya.smart.scene.construct.R.id.rv_scene_detail_action))
                .swipeMenuClick(0);
        // Swiping row 0 runs asynchronously; tv_empty_action being shown confirms that the action
        // list is now empty.
        waitUntil(() -> editor.findViewById(com.tuya.smart.scene.construct.R.id.tv_empty_action).isShown());
        withText(decor(editor), "保存").performClick();
        idle();

        assertEquals("请添加动作", ShadowToast.getTextOfLatestToast());
        // A refused save must keep the editor open so that the user can add an action.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void savingAnEditedSceneThatTheCloudNoLongerHasShowsTheCloudsError() {
        SceneDetailActivity editor = openEditorOf("s3");
        waitUntil(() -> withText(decor(editor), "夜间关灯") != null);
        // The scene is deleted only after the editor has loaded it, so the editor still holds it
        // while the cloud no longer does.
        StubCloud.get().deleteScene("s3");

        withText(decor(editor), "保存").performClick();
        // The refusal comes back from the cloud on another thread, so the test waits for its
        // message toast instead of idling once.
        waitUntil(() -> "场景不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(editor.isFinishing());
    }

    @Test
    public void changingAnAutomationsTimerIsSavedIntoTheCloud() {
        SceneDetailActivity editor = openEditorOf("s3");
        waitUntil(() -> withText(decor(editor), "定时") != null);

        // Tapping the 定时 condition row starts TimerActivity with a plain start, not one for a
        // result.
        itemOf(withText(decor(editor), "定时")).performClick();
        Intent timerIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), timerIntent.getComponent().getClassName());
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class, timerIntent).setup().get();
        idle();
        TimePicker picker = timer.findViewById(com.tuya.smart.scene.condition.R.id.picker_time);
        // 7 h 30 min is picked; the editor then shows it zero-padded as "07:30".
        picker.setHour(7);
        picker.setMinute(30);
        withText(decor(timer), "下一步").performClick();
        waitUntil(() -> withText(decor(editor), "07:30") != null);

        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The time lives in the first expr entry of the first condition, a map whose "time" key
        // holds the text "07:30".
        Map<?, ?> expr = (Map<?, ?>) StubCloud.get().normalScene(1001, "s3").getConditions().get(0).getExpr().get(0);
        assertEquals("07:30", expr.get("time"));
    }

    /**
     * Scans home 1001's scenes in cloud order and returns the first one with this name, or null
     * when none has it.
     */
    private static SceneBean sceneNamed(String name) {
        List<SceneBean> scenes = StubCloud.get().scenes(1001);
        for (SceneBean s : scenes) {
            if (name.equals(s.getName())) return s;
        }
        return null;
    }
}
