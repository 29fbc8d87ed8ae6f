/*
 * Covers the lock member and geofence conditions of automation s3. The geofence tests first set
 * the location system feature on Robolectric's package manager shadow, because the condition
 * dialog offers a geofence only with it. They then open the editor, open the add-condition dialog
 * through addConditionDialog, build each page from its recorded intent, and save. conditionOf
 * reads the saved condition back from StubCloud by entity type: 10 for the geofence, 11 for the
 * lock member. The switch test writes a geofence into the stored scene before opening the device's
 * scene list, so the refusal comes from cloud data.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.dialogOf;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.openEditorOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeActivity;
import com.tuya.samrt.scene.condition.member.LockMemberActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.panelcaller.api.DevicePanelActivity;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.device.choose.DeviceChooseActivity;
import com.tuya.smart.scene.home.device.DeviceScenesActivity;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.condition.SceneCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock member and geofence conditions, run as the XNY app: chosen for an automation in the
 * scene editor and saved into the smart-home cloud stand-in; a geofence needs the device's location and a foreign
 * account.
 */
@RunWith(HostRunner.class)
public class LockMemberGeofenceTest {

    @Test
    public void aGeofenceConditionIsAddedInTheEditorAndSaved() {
        // The feature must be set before the editor opens; the next test shows "地理围栏" missing when
        // it is off.
        location(true);
        SceneDetailActivity editor = openEditorOf("s3");
        View conditions = addConditionDialog(editor);
        // The dialog's entries may appear after it opens, hence the wait before tapping.
        waitUntil(() -> withText(conditions, "地理围栏") != null);
        itemOf(withText(conditions, "地理围栏")).performClick();
        idle();
        // The geofence page is not launched by Robolectric; its recorded intent is checked and
        // built by hand.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(GeofencingModeActivity.class.getName(), intent.getComponent().getClassName());
        GeofencingModeActivity geofence = Robolectric.buildActivity(GeofencingModeActivity.class, intent).setup().get();
        idle();

        itemOf(withText(decor(geofence), "到达某地")).performClick();
        idle();
        withText(decor(geofence), "下一步").performClick();
        // The editor shows "到达某地" once the geofence page has handed the chosen condition back.
        waitUntil(() -> withText(decor(editor), "到达某地") != null);
        withText(decor(editor), "保存").performClick();
        // The editor finishing marks the save as complete before StubCloud is read.
        waitUntil(editor::isFinishing);

        // Choosing "到达某地" must be stored as a type 10 condition with entity id "mobile_arrive".
        SceneCondition saved = conditionOf(StubCloud.get().normalScene(1001, "s3"), 10);
        assertEquals("mobile_arrive", saved.getEntityId());
    }

    @Test
    public void withoutLocationTheEditorOffersNoGeofence() {
        location(false);
        SceneDetailActivity editor = openEditorOf("s3");
        View conditions = addConditionDialog(editor);
        // Waiting for "天气变化时" makes sure the dialog has loaded, so the null check below cannot
        // pass on an empty dialog.
        waitUntil(() -> withText(conditions, "天气变化时") != null);

        assertNull(withText(conditions, "地理围栏"));
    }

    /** This app's accounts are not foreign ones: an automation with a geofence can't be switched. */
    @Test
    public void anAutomationWithAGeofenceIsRefusedItsSwitch() {
        // The home is kept so openScenesOf can start from its device list.
        TuYaHomeActivity home = SmartHomeEntry.open();
        idle();
        NormalScene scene = StubCloud.get().normalScene(1001, "s3");
        SceneCondition geofence = new SceneCondition();
        geofence.setEntityType(10);
        geofence.setEntityId("mobile_leave");
        // The conditions are copied into a new list, the type 10 "mobile_leave" condition is
        // appended, and the scene is written back through modifyScene, so the scene list loads it
        // with the geofence.
        List<SceneCondition> list = new ArrayList<>(scene.getConditions());
        list.add(geofence);
        scene.setConditions(list);
        StubCloud.get().modifyScene("s3", scene);
        DeviceScenesActivity scenes = openScenesOf(home, "卧室灯");
        View card = itemOf(withText(decor(scenes), "夜间关灯"));

        withText(card, "开").performClick();

        // getLatestDialog is checked for null before its window is read, and the wait ends only
        // once the refusal text appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前账号不支持地理围栏") != null);
        // The scene stays enabled in StubCloud, so the switch tap changed nothing.
        assertTrue(StubCloud.get().normalScene(1001, "s3").isEnabled());
    }

    /** The condition lists the locks of the home (the owner administers it), then the lock's family members. */
    @Test
    public void aLockMemberConditionIsChosenForALockOfTheHomeAndSaved() {
        SceneDetailActivity editor = openEditorOf("s3");
        View conditions = addConditionDialog(editor);
        waitUntil(() -> withText(conditions, "家人回家") != null);
        itemOf(withText(conditions, "家人回家")).performClick();
        idle();
        DeviceChooseActivity devices = Robolectric.buildActivity(DeviceChooseActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        waitUntil(() -> withText(decor(devices), "大门锁") != null);
        // "客厅灯" is not a lock, so the chooser must leave it out.
        assertNull(withText(decor(devices), "客厅灯"));
        itemOf(withText(decor(devices), "大门锁")).performClick();
        // The chooser starts the member page for a result, so the intent comes from
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(devices).getNextStartedActivityForResult().intent;
        assertEquals(LockMemberActivity.class.getName(), intent.getComponent().getClassName());
        LockMemberActivity members = Robolectric.buildActivity(LockMemberActivity.class, intent).setup().get();
        waitUntil(() -> withText(decor(members), "小明") != null);

        itemOf(withText(decor(members), "小明")).performClick();
        idle();
        withText(decor(members), "下一步").performClick();
        // The editor row joins the condition name and the lock name: "家人回家:大门锁".
        waitUntil(() -> withText(decor(editor), "家人回家:大门锁") != null);
        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);

        // The type 11 condition stores the lock's id "lock2", sub ids "4" after choosing "小明", and
        // "小明" as its display text.
        SceneCondition saved = conditionOf(StubCloud.get().normalScene(1001, "s3"), 11);
        assertEquals("lock2", saved.getEntityId());
        assertEquals("4", saved.getEntitySubIds());
        assertEquals("小明", saved.getExprDisplay());
    }

    /**
     * Sets the feature on the application's package manager shadow; the value holds for the rest
     * of the test.
     */
    private static void location(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION, on);
    }

    /**
     * Returns the first condition of the given entity type, or throws AssertionError naming the
     * type when there is none.
     */
    private static SceneCondition conditionOf(NormalScene scene, int type) {
        for (SceneCondition c : scene.getConditions()) if (c.getEntityType() == type) return c;
        throw new AssertionError("no condition of type " + type);
    }

    /**
     * Waits until the add icon is shown before clicking it. It then returns the decor view that
     * dialogOf finds for "ConditionDialogFragment"; callers still wait for its entries.
     */
    private static View addConditionDialog(SceneDetailActivity editor) {
        waitUntil(() -> editor.findViewById(com.tuya.smart.scene.construct.R.id.iv_condition_add).isShown());
        editor.findViewById(com.tuya.smart.scene.construct.R.id.iv_condition_add).performClick();
        idle();
        return dialogOf(editor, "ConditionDialogFragment");
    }

    /** The device's panel on the smart-home screen opens the scenes it takes part in. */
    private static DeviceScenesActivity openScenesOf(TuYaHomeActivity home, String device) {
        // Starts from an already open home and, unlike the other test's helper, skips the intent
        // class check; it returns once "夜间关灯" is listed.
        itemOf(withText(home.findViewById(R.id.vid_rv), device)).performClick();
        idle();
        DevicePanelActivity panel = Robolectric.buildActivity(DevicePanelActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        withText(decor(panel), "场景").performClick();
        DeviceScenesActivity scenes = Robolectric.buildActivity(DeviceScenesActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        waitUntil(() -> withText(decor(scenes), "夜间关灯") != null);
        return scenes;
    }

}
