package com.brirador.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.ScanActivity;
import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.ui.DeviceEditListActivity;
import com.brirador.tuya.ui.SceneEditListActivity;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.family.activity.FamilyManageActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.message.base.activity.MessageCenterActivity;
import com.tuya.smart.panelcaller.api.DevicePanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Smart home, run as the XNY app: the start registers the family service, the home page's 智能家居 (SMART_HOME)
 * opens /tuya/TuYaHome (SmartHomeEntry), and its pages work on the smart-home cloud stand-in (data: tuya-cloud.json).
 */
@RunWith(HostRunner.class)
public class SmartHomeTest {

    @Test
    public void startRegistersTheFamilyServiceThatHomeDetailsShift() {
        // The service is looked up before open(), so the app's start alone has to register it.
        AbsBizBundleFamilyService family = MicroContext.getServiceManager()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        assertTrue(family instanceof BizBundleFamilyServiceImpl);

        open();

        // Once the smart-home screen has loaded its first home, the same service object reports
        // 1001 as the current home.
        assertEquals(1001, family.getCurrentHomeId());
    }

    @Test
    public void smartHomeTappedOnTheHomePageLogsInAndListsTheRoomsAndDevicesOfTheFirstHome() {
        TuYaHomeActivity activity = open();

        // The home that was loaded is also kept in LocalManager as the current home.
        assertEquals(1001, LocalManager.getInstance().getCurrentHome());
        assertEquals("阳光小区 3-1201", ((TextView) activity.findViewById(R.id.vid_home_tv)).getText().toString());
        assertEquals("5 个设备", ((TextView) activity.findViewById(R.id.vid_device_tv)).getText().toString());
        TabLayout rooms = activity.findViewById(R.id.vid_tl);
        // The home has three room tabs, and the one at index 2 is 卧室.
        assertEquals(3, rooms.getTabCount());
        assertEquals("卧室", rooms.getTabAt(2).getText().toString());
        RecyclerView all = activity.findViewById(R.id.vid_rv);
        // The list has five rows, the same count that the header text reports.
        assertEquals(5, all.getAdapter().getItemCount());
        assertNotNull(withText(all, "门磁"));
    }

    @Test
    public void tappingADeviceOpensItsPanel() {
        TuYaHomeActivity activity = open();

        itemOf(withText(activity.findViewById(R.id.vid_rv), "客厅灯")).performClick();
        // The click only posts its work, so the looper is idled before the started panel is read.
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePanelActivity.class.getName(), next.getComponent().getClassName());
        // The device's id, light1, travels in the devId extra.
        assertEquals("light1", next.getStringExtra("devId"));
    }

    @Test
    public void addDeviceFromThePlusMenuOpensThePairingEntrance() {
        TuYaHomeActivity activity = open();

        activity.findViewById(R.id.vid_add_iv).performClick();
        // The plus icon opens a dialog menu, so its rows are searched in the latest dialog's
        // window and not in the activity.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加设备").performClick();

        assertEquals("com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedLoginCodeIsAuthorisedOnce() {
        TuYaHomeActivity activity = open();
        // A log-in QR code as the scanner would return it, carried in the result extra.
        Intent code = new Intent().putExtra("result", "https://login.example/qr?token=AUTH0001");

        scan(activity, code);
        assertNotEquals("二维码无效或已过期", ShadowToast.getTextOfLatestToast());
        // The same token is scanned a second time: the first scan gets no expiry toast, and the
        // second gets 二维码无效或已过期.
        scan(activity, code);
        assertEquals("二维码无效或已过期", ShadowToast.getTextOfLatestToast());
    }

    private void scan(TuYaHomeActivity activity, Intent code) {
        activity.findViewById(R.id.vid_add_iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扫码授权").performClick();
        // The scanner is started for a result, and its recorded intent is the key that
        // receiveResult needs to send the answer back.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers the code as if the scanner had finished with RESULT_OK.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, code);
        idle();
    }

    @Test
    public void deviceManagementRemovesADeviceAfterConfirming() {
        TuYaHomeActivity home = open();
        home.findViewById(R.id.vid_add_iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设备管理").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceEditListActivity.class.getName(), next.getComponent().getClassName());

        // The edit list is built from the exact intent that the home screen started.
        DeviceEditListActivity edit = Robolectric.buildActivity(DeviceEditListActivity.class, next).setup().get();
        idle();
        // Finds the row that holds 插座, then the edit icon inside that row.
        itemOf(withText(edit.findViewById(R.id.vid_rv), "插座")).findViewById(R.id.vid_edit_iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();

        assertFalse(deviceNames(1001).contains("插座"));
        assertEquals(4, ((RecyclerView) edit.findViewById(R.id.vid_rv)).getAdapter().getItemCount());
    }

    @Test
    public void runningATapToRunSceneSwitchesItsDevices() {
        // Bottom tab 1 holds the scenes.
        TuYaHomeActivity activity = openTab(1);
        // plug1's data point 1 starts false, so reading true afterwards shows that the scene
        // switched it.
        assertEquals(false, StubCloud.get().device("plug1").getDps().get("1"));

        View scene = itemOf(withText(activity.getWindow().getDecorView(), "回家"));
        scene.findViewById(R.id.iv_execute).performClick();
        idle();

        assertEquals(true, StubCloud.get().device("light1").getDps().get("1"));
        assertEquals(true, StubCloud.get().device("plug1").getDps().get("1"));
    }

    @Test
    public void switchingAnAutomationOffIsStored() {
        TuYaHomeActivity activity = openTab(1);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the second inner tab shows the automations.
        idle();

        itemOf(withText(activity.getWindow().getDecorView(), "夜间关灯")).findViewById(R.id.sw_enable).performClick();
        idle();

        for (SceneBean s : StubCloud.get().scenes(1001)) {
            if (s.getId().equals("s3")) assertFalse(s.isEnabled());
        }
    }

    @Test
    public void sceneManagementOpensTheListOfTheSelectedTab() {
        TuYaHomeActivity activity = openTab(1);

        // 更多 is searched only in the toolbar vid_tb.
        withText(activity.findViewById(R.id.vid_tb), "更多").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "场景管理").performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SceneEditListActivity.class.getName(), next.getComponent().getClassName());
        // The name of the selected tab, 一键执行, is passed on as the title extra.
        assertEquals("一键执行", next.getStringExtra("title"));
    }

    @Test
    public void meOpensFamilyManagementListingTheHomesAndTheMessageCentre() {
        // Bottom tab 2 is the Me page.
        TuYaHomeActivity activity = openTab(2);
        View page = activity.getWindow().getDecorView();
        // the page shows its rows once the user's data has come
        waitUntil(() -> withText(page, "消息中心") != null);

        // Family management is started first; the activity is then built from that intent to check
        // its list of homes.
        withText(page, "家庭管理").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyManageActivity.class.getName(), next.getComponent().getClassName());
        Activity family = Robolectric.buildActivity(FamilyManageActivity.class, next).setup().get();
        View homes = family.getWindow().getDecorView();
        waitUntil(() -> withText(homes, "父母家") != null);
        // The current home, 阳光小区 3-1201, is the checked row, and 父母家 is not checked.
        assertTrue(((CheckedTextView) withText(homes, "阳光小区 3-1201")).isChecked());
        assertFalse(((CheckedTextView) withText(homes, "父母家")).isChecked());

        // The Me page still belongs to the activity, so 消息中心 is tapped there after the family
        // screen was built.
        withText(page, "消息中心").performClick();
        assertEquals(MessageCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedUidLoginShowsTheErrorAndStoresNoHome() {
        TuYaHomeActivity activity = SmartHomeEntry.open("13800000003", "abc12345");

        assertEquals("USER_PASSWD_WRONG-密码错误", ShadowToast.getTextOfLatestToast());
        // No home is stored, so the current home stays at 0.
        assertEquals(0, LocalManager.getInstance().getCurrentHome());
        // The pager gets no adapter when no home has loaded.
        assertNull(((ViewPager2) activity.findViewById(R.id.vid_vp)).getAdapter());
    }

    @Test
    public void userWithoutHomesGetsTheMissingHomeError() {
        TuYaHomeActivity activity = SmartHomeEntry.open("13800000002", "abc12345");

        assertEquals("HOME_NOT_EXIST - 家庭不存在", ShadowToast.getTextOfLatestToast());
        assertNull(((ViewPager2) activity.findViewById(R.id.vid_vp)).getAdapter());
    }

    private TuYaHomeActivity open() {
        return SmartHomeEntry.open();
    }

    private TuYaHomeActivity openTab(int index) {
        // The child at index of the bottom bar is tapped: the tests use 1 for scenes and 2 for Me.
        TuYaHomeActivity activity = open();
        ((ViewGroup) activity.findViewById(R.id.bottom_view)).getChildAt(index).performClick();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs only what is already posted to the main looper and does not wait on other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (server answers arrive on other threads). */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        // The condition is checked before each pass, so one that already holds returns at once
        // without idling.
        while (!done.getAsBoolean()) {
            // After 30 seconds the assert fails the test with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being dropped.
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> deviceNames(long homeId) {
        List<String> names = new ArrayList<>();
        for (DeviceBean d : StubCloud.get().homeDetail(homeId).getDeviceList()) names.add(d.getName());
        return names;
    }

    /** The first shown TextView under root whose text is text. */
    private static View withText(View root, String text) {
        // isShown leaves out hidden views, so a label on a hidden page cannot match; contentEquals
        // compares the text's characters, styled text included.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                // The search is depth-first and returns the first match in child order.
                if (found != null) return found;
            }
        }
        // Returns null when nothing under root matches.
        return null;
    }

    /** The list row that holds view. */
    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The view must sit inside a RecyclerView, because the loop climbs until the parent is the
        // list itself.
        return view;
    }
}
