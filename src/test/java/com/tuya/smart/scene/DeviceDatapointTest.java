/*
 * Walks the scene editor's device flows on scene s3 of home 1001. A device is picked on
 * DeviceChooseActivity, a data point on a condition or action list, and a value on a detail screen
 * or dialog. The editor is then saved, and the condition or action is read back from StubCloud.
 * Each next screen is built by start from the intent the previous one started, after its class is
 * checked. The device and data-point lists start their next screen for a result, so those intents
 * come from getNextStartedActivityForResult. Results reach the editor without receiveResult, so
 * waitUntil polls for the editor's text or for a screen to finish.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.dialogOf;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.openEditorOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.testing.HostRunner;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.business.util.SceneUtil;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.device.choose.DeviceChooseActivity;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Device conditions and actions by data point, run as the XNY app: a device is chosen in the
 * scene editor, then one of its data points and its value; what is chosen goes into the edited scene and is saved
 * into the smart-home cloud stand-in.
 */
@RunWith(HostRunner.class)
public class DeviceDatapointTest {

    @Test
    public void aSwitchConditionIsChosenDeviceByDeviceAndSaved() {
        SceneDetailActivity editor = openEditorOfTheNightScene();
        // dialog clicks the condition add button and returns the view of the
        // ConditionDialogFragment.
        View conditions = dialog(editor, com.tuya.smart.scene.construct.R.id.iv_condition_add, "ConditionDialogFragment");
        waitUntil(() -> withText(conditions, "设备状态变化时") != null);
        itemOf(withText(conditions, "设备状态变化时")).performClick();
        idle();
        // The editor starts the device chooser with a plain start, unlike the screens after it.
        DeviceChooseActivity devices = start(DeviceChooseActivity.class, shadowOf(editor).getNextStartedActivity());
        waitUntil(() -> withText(decor(devices), "卧室灯") != null);

        itemOf(withText(decor(devices), "卧室灯")).performClick();
        ConditionDatapointListActivity datapoints = start(ConditionDatapointListActivity.class,
                shadowOf(devices).getNextStartedActivityForResult().intent);
        waitUntil(() -> withText(decor(datapoints), "模式") != null);
        itemOf(withText(decor(datapoints), "模式")).performClick();
        DeviceConditionDetailActivity detail = start(DeviceConditionDetailActivity.class,
                shadowOf(datapoints).getNextStartedActivityForResult().intent);
        waitUntil(() -> withText(decor(detail), "colour") != null);
        // Picking an enum value ends the detail screen at once with RESULT_OK, with no "下一步"
        // pressed.
        itemOf(withText(decor(detail), "colour")).performClick();

        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The editor row joins the data point's name and value with ":". Saving finishes the
        // editor, after which StubCloud holds the scene.
        waitUntil(() -> withText(decor(editor), "模式:colour") != null);
        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);

        SceneCondition saved = deviceCondition("light2");
        // The device picked as "卧室灯" is light2. Data point 3 is the one picked, and the expression
        // is a single [dp, operator, value] triple comparing with "==".
        assertEquals("3", saved.getEntitySubIds());
        assertEquals(Collections.singletonList(Arrays.asList("$dp3", "==", "colour")), saved.getExpr());
    }

    @Test
    public void aNumberConditionTakesTheChosenComparisonAndIsReopenedWithIt() {
        SceneDetailActivity editor = openEditorOfTheNightScene();
        // Starts the device chooser straight from SceneUtil with this editor, bypassing the
        // condition dialog.
        SceneUtil.launchCreateCondition(1, editor);
        DeviceChooseActivity devices = start(DeviceChooseActivity.class, shadowOf(editor).getNextStartedActivity());
        waitUntil(() -> withText(decor(devices), "客厅灯") != null);
        itemOf(withText(decor(devices), "客厅灯")).performClick();
        ConditionDatapointListActivity datapoints = start(ConditionDatapointListActivity.class,
                shadowOf(devices).getNextStartedActivityForResult().intent);
        waitUntil(() -> withText(decor(datapoints), "亮度") != null);
        itemOf(withText(decor(datapoints), "亮度")).performClick();
        DeviceConditionDetailActivity detail = start(DeviceConditionDetailActivity.class,
                shadowOf(datapoints).getNextStartedActivityForResult().intent);
        waitUntil(() -> withText(decor(detail), "大于") != null);

        // Only the comparison is chosen. The value stays as the screen opened it, and the row
        // shows it as 50.
        itemOf(withText(decor(detail), "大于")).performClick();
        idle();
        withText(decor(detail), "下一步").performClick();
        waitUntil(() -> withText(decor(editor), "亮度 : 大于50") != null);

        // the condition opens again on its comparison and value, and is replaced, not added again
        itemOf(withText(decor(editor), "亮度 : 大于50")).performClick();
        DeviceConditionDetailActivity again = start(DeviceConditionDetailActivity.class, shadowOf(editor).getNextStartedActivity());
        // Waits until "大于" is both shown and selected, which proves the screen reopened on the
        // saved comparison.
        waitUntil(() -> withText(decor(again), "大于") != null && withText(decor(again), "大于").isSelected());
        itemOf(withText(decor(again), "小于")).performClick();
        idle();
        withText(decor(again), "下一步").performClick();
        waitUntil(() -> withText(decor(editor), "亮度 : 小于50") != null);
        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);

        SceneCondition saved = deviceCondition("light1");
        // The value 50 is saved as a number, unlike the string "colour". s3 ends with two
        // conditions, so the edited one replaced the new condition instead of adding a copy.
        assertEquals(Collections.singletonList(Arrays.asList("$dp2", "<", 50)), saved.getExpr());
        assertEquals(2, StubCloud.get().normalScene(1001, "s3").getConditions().size());
    }

    @Test
    public void aSwitchActionIsChosenForADeviceAndSaved() {
        SceneDetailActivity editor = openEditorOfTheNightScene();
        // Waiting for "倒计时" in functionsOf means the plug's function list has loaded.
        ActionDatapointListActivity functions = functionsOf(editor, "插座", "倒计时");

        // nothing chosen yet: the screen stays
        withText(decor(functions), "下一步").performClick();
        assertTrue(!functions.isFinishing());

        itemOf(withText(decor(functions), "开关")).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog values = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the switch's values is chosen. The row then shows it as "开", and it is saved
        // as true.
        shadowOf(values).clickOnItem(0);
        values.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> withText(decor(functions), "开") != null);
        withText(decor(functions), "下一步").performClick();

        assertTrue(functions.isFinishing());
        RecyclerView list = editor.findViewById(com.tuya.smart.scene.construct.R.id.rv_scene_detail_action);
        // Two rows means the scene's action plus the new one. Position 1 is scrolled into view so
        // that "插座[客厅]" gets bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        waitUntil(() -> withText(decor(editor), "插座[客厅]") != null);
        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);

        SceneAction saved = null;
        // The plug's action is found by entity id. It must set data point "1" to true through the
        // dpIssue executor.
        for (SceneAction a : StubCloud.get().normalScene(1001, "s3").getActions()) if ("plug1".equals(a.getEntityId())) saved = a;
        assertEquals("dpIssue", saved.getActionExecutor());
        assertEquals(Collections.singletonMap("1", true), saved.getExecutorProperty());
    }

    @Test
    public void aDeviceActionOfTheSceneReopensOnItsValueAndIsReplaced() {
        SceneDetailActivity editor = openEditorOfTheNightScene();
        // The scene's existing action row shows "1: false", and clicking it opens that device's
        // function list.
        waitUntil(() -> withText(decor(editor), "1: false") != null);
        itemOf(withText(decor(editor), "1: false")).performClick();
        ActionDatapointListActivity functions = start(ActionDatapointListActivity.class, shadowOf(editor).getNextStartedActivity());

        // the data point the action sets opens at once, on the value it sets
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog values = (AlertDialog) ShadowDialog.getLatestDialog();
        // The value the action sets is checked at position 1. Choosing position 0 and confirming
        // finishes the list at once, with no "下一步" pressed.
        assertEquals(1, values.getListView().getCheckedItemPosition());
        shadowOf(values).clickOnItem(0);
        values.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(functions.isFinishing());
        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);
        // Still one action, on light2, now setting "1" to true, so the edit replaced the old
        // action.
        assertEquals(1, StubCloud.get().normalScene(1001, "s3").getActions().size());
        SceneAction saved = StubCloud.get().normalScene(1001, "s3").getActions().get(0);
        assertEquals("light2", saved.getEntityId());
        assertEquals(Collections.singletonMap("1", true), saved.getExecutorProperty());
    }

    /** A light's brightness and colour are one function; its row shows no colour until one is chosen. */
    @Test
    public void aLightsBrightnessAndColourAreChosenAsOneActionAndSaved() {
        SceneDetailActivity editor = openEditorOfTheNightScene();
        ActionDatapointListActivity functions = functionsOf(editor, "客厅灯", "灯光");

        itemOf(withText(decor(functions), "灯光")).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog light = (AlertDialog) ShadowDialog.getLatestDialog();
        // seekBars walks the dialog's views depth first, so indexes 0 and 1 are the first two
        // SeekBars in view order.
        List<SeekBar> bars = seekBars(light.getWindow().getDecorView(), new ArrayList<>());
        bars.get(0).setProgress(120);
        bars.get(1).setProgress(500);
        light.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        withText(decor(functions), "下一步").performClick();

        assertTrue(functions.isFinishing());
        RecyclerView list = editor.findViewById(com.tuya.smart.scene.construct.R.id.rv_scene_detail_action);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);

        SceneAction saved = null;
        for (SceneAction a : StubCloud.get().normalScene(1001, "s3").getActions()) if ("light1".equals(a.getEntityId())) saved = a;
        // The second bar's 500 is saved as data point "2". Data point "5" is checked only as the
        // exact string stored.
        assertEquals(500, ((Number) saved.getExecutorProperty().get("2")).intValue());
        assertEquals("007803e801f4", saved.getExecutorProperty().get("5"));
    }

    /** The lamp's switch (its first function) and its light, chosen on one screen, are two actions. */
    @Test
    public void aSwitchAndTheLightOfOneDeviceAreTwoActions() {
        SceneDetailActivity editor = openEditorOfTheNightScene();
        ActionDatapointListActivity functions = functionsOf(editor, "客厅灯", "灯光");
        // The switch is chosen first and confirmed with value 0, as in the plug test.
        itemOf(withText(decor(functions), "开关")).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog values = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(values).clickOnItem(0);
        values.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> withText(decor(functions), "开") != null);

        itemOf(withText(decor(functions), "灯光")).performClick();
        // Waits for a dialog other than the switch's, which is the light dialog, and confirms it
        // with its values unchanged.
        waitUntil(() -> ShadowDialog.getLatestDialog() != values && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        withText(decor(functions), "下一步").performClick();

        RecyclerView list = editor.findViewById(com.tuya.smart.scene.construct.R.id.rv_scene_detail_action);
        // Waits for any new row, then requires exactly three: the scene's action plus one for each
        // function chosen.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The editor's "控制设备" action: the device chosen opens its functions (shown once the one named is). */
    private static ActionDatapointListActivity functionsOf(SceneDetailActivity editor, String device, String function) {
        View actions = dialog(editor, com.tuya.smart.scene.construct.R.id.iv_action_add, "ActionDialogFragment");
        waitUntil(() -> withText(actions, "控制设备") != null);
        itemOf(withText(actions, "控制设备")).performClick();
        idle();
        DeviceChooseActivity devices = start(DeviceChooseActivity.class, shadowOf(editor).getNextStartedActivity());
        waitUntil(() -> withText(decor(devices), device) != null);
        itemOf(withText(decor(devices), device)).performClick();
        ActionDatapointListActivity functions = start(ActionDatapointListActivity.class,
                shadowOf(devices).getNextStartedActivityForResult().intent);
        waitUntil(() -> withText(decor(functions), function) != null);
        return functions;
    }

    private static List<SeekBar> seekBars(View root, List<SeekBar> found) {
        // Collects every SeekBar under root into found, visiting children in index order and
        // recursing into each ViewGroup. found is also the return value.
        if (root instanceof SeekBar) found.add((SeekBar) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) seekBars(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    private static SceneCondition deviceCondition(String deviceId) {
        for (SceneCondition c : StubCloud.get().normalScene(1001, "s3").getConditions()) {
            // Entity type 1 with the given id selects the device condition. If none matches, an
            // AssertionError names the device.
            if (c.getEntityType() == 1 && deviceId.equals(c.getEntityId())) return c;
        }
        throw new AssertionError("no condition of " + deviceId);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected screen before building it, so a wrong screen
        // fails here and not later on a cast or a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View dialog(SceneDetailActivity editor, int addId, String dialog) {
        // Waits until the add button is shown before clicking it. dialogOf then finds the view of
        // the named dialog fragment.
        waitUntil(() -> editor.findViewById(addId).isShown());
        editor.findViewById(addId).performClick();
        idle();
        return dialogOf(editor, dialog);
    }

    /** The automation's row on the scene tab opens the editor on it. */
    private static SceneDetailActivity openEditorOfTheNightScene() {
        SceneDetailActivity editor = openEditorOf("s3");
        // Waiting for the scene name "夜间关灯" makes sure s3 has loaded before a test starts
        // clicking.
        waitUntil(() -> withText(decor(editor), "夜间关灯") != null);
        return editor;
    }
}
