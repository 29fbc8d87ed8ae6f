/*
 * Tests the Bluetooth scan page by walking the app's own route to it. setUp opens the logged-in
 * home page, taps the add icon and "添加设备", and runs the entrance it starts through a full
 * lifecycle with Bluetooth left disabled. RxJava's computation scheduler is swapped for a
 * TestScheduler, so the page's time-outs fire only when a test advances the clock. Each test
 * grants permissions and switches the adapter on as it needs, then opens the page through
 * openPage, which records the controller. tearDown destroys the recorded pages newest first and
 * resets RxJava. The view helpers come from PairingTest.
 */
package com.tuya.smart.activator;

import static com.tuya.smart.activator.PairingTest.deviceIds;
import static com.tuya.smart.activator.PairingTest.idle;
import static com.tuya.smart.activator.PairingTest.layOut;
import static com.tuya.smart.activator.PairingTest.text;
import static com.tuya.smart.activator.PairingTest.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import com.brirador.tuya.ui.TuYaHomeActivity;
import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.activator.bluescan.ui.R;
import com.tuya.smart.activator.bluescan.ui.activity.BlueScanDeviceActivity;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.result.success.activity.DeviceConfigResultActivity;
import com.tuya.smart.home.sdk.StubCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The Bluetooth scan page, run from its manifest entry in an add-device visit of the first home: it
 * searches over Bluetooth, lists the devices in Bluetooth pairing mode and adds them; with nothing found it offers
 * adding by hand, and after the search's time a sheet to search again; with Bluetooth off it asks to turn it on.
 */
@RunWith(HostRunner.class)
public class BlueScanPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every page a test built, so tearDown can destroy them newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** The clock of the page's time-outs. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // the visit starts at the home page's "+" menu after the app's log-in, whose entrance names the home (its radios off, it hears nothing)
        TuYaHomeActivity home = SmartHomeEntry.open();
        // Set before any page exists, so every timer the pages create later runs on the test clock
        // instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        home.findViewById(com.brirador.tuya.R.id.vid_add_iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加设备").performClick();
        // The entrance is built from the intent the home page started and destroyed straight away,
        // so it does not stay alive while the scan page runs.
        Robolectric.buildActivity(ActivatorEntranceActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // Bluetooth starts off in every test; radiosOn or the test itself turns it on where
        // needed.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    }

    @After
    public void tearDown() {
        // Destroys pages newest first, so a page goes before the page it was opened from.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        // Restores the default schedulers so the test clock does not carry into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void thePageListsTheBluetoothDevicesAndAddsThem() {
        radiosOn();
        BlueScanDeviceActivity page = openPage();
        // Both devices are listed right after opening, with no clock advance; none have been added
        // yet.
        assertEquals("发现 2 个设备，已添加 0 个", text(page, R.id.tvSearchResultTitle));
        assertNotNull(withText(page.getWindow().getDecorView(), "窗帘"));

        // Add-all pairs what it can: one of the two ends as added, and curtain1 then appears in
        // deviceIds(1001).
        page.findViewById(R.id.tv_add_all_device).performClick();
        idle();
        // The page is laid out again after the change, so the text lookups see the updated rows.
        layOut(page);
        assertEquals("发现 2 个设备，已添加 1 个", text(page, R.id.tvSearchResultTitle));
        assertNotNull(withText(page.getWindow().getDecorView(), "添加成功"));
        assertTrue(deviceIds(1001).contains("curtain1"));

        // Next starts the result page, built here from the started intent; it must count 1 success
        // and 0 failures.
        page.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DeviceConfigResultActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DeviceConfigResultActivity> result = Robolectric.buildActivity(DeviceConfigResultActivity.class, next).setup();
        opened.add(result);
        idle();
        assertEquals("成功 1 个，失败 0 个", text(result.get(), com.tuya.smart.activator.reslut.R.id.tv_result_title));
    }

    /** Nothing heard: after 5 s the card offers adding by hand; after the search's minute the sheet offers a new search. */
    @Test
    public void withNothingFoundThePageOffersAddingByHandThenASearchAgain() {
        StubCloud.get().activate(1002);
        StubCloud.get().activate(1002);
        radiosOn();
        BlueScanDeviceActivity page = openPage();
        View card = page.findViewById(R.id.cd_no_device_find);
        // The no-device card stays hidden until the clock passes 5 s.
        assertFalse(card.isShown());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        assertTrue(card.isShown());

        // 5 + 55 = 60 s, the search's full time, after which the sheet with the not-found hint is
        // showing.
        clock.advanceTimeBy(55, TimeUnit.SECONDS);
        idle();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertNotNull(withText(sheet.getContentView(), "未发现设备，请确认设备已通电并处于配网状态"));
        // "重新搜索" closes the sheet and starts a new search, so the sheet only comes back after
        // another full 60 s.
        withText(sheet.getContentView(), "重新搜索").performClick();
        assertFalse(sheet.isShowing());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());

        // "手动添加" goes back to the entrance page and finishes the scan page.
        withText(sheet.getContentView(), "手动添加").performClick();
        assertEquals(ActivatorEntranceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** Bluetooth off: the page asks to turn it on; refused, the page closes; turned on, the search lists the devices. */
    @Test
    public void withBluetoothOffThePageAsksToTurnItOn() {
        // Permissions are granted but Bluetooth stays off from setUp, so the page asks for
        // ACTION_REQUEST_ENABLE.
        grantPermissions();
        BlueScanDeviceActivity refused = openPage();
        ShadowActivity.IntentForResult ask = shadowOf(refused).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // A cancelled enable request closes the page.
        shadowOf(refused).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());

        BlueScanDeviceActivity page = openPage();
        ask = shadowOf(page).getNextStartedActivityForResult();
        // The adapter is switched on before the OK result is delivered, so the page finds
        // Bluetooth enabled when it handles the result and searches.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("发现 2 个设备，已添加 0 个", text(page, R.id.tvSearchResultTitle));
    }

    /** Location refused: the page says that it cannot search without it, and closes. */
    @Test
    public void withoutLocationThePageSaysWhyAndCloses() {
        // Nothing is granted here, so the page requests location with request code 222; the test
        // answers that request itself with a denial.
        BlueScanDeviceActivity page = openPage();
        assertEquals(222, shadowOf(page).getLastRequestedPermission().requestCode);
        page.onRequestPermissionsResult(222, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "未获得定位权限，无法搜索附近的设备"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(page.isFinishing());
    }

    private void grantPermissions() {
        // Location plus three Bluetooth runtime permissions, given by name as strings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE");
    }

    private void radiosOn() {
        grantPermissions();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The page as Android starts it from its manifest entry. */
    private BlueScanDeviceActivity openPage() {
        // Built with no intent, as from the manifest, then recorded for tearDown. The page is
        // idled and laid out so its views and list rows exist before a test reads them.
        ActivityController<BlueScanDeviceActivity> page = Robolectric.buildActivity(BlueScanDeviceActivity.class).setup();
        opened.add(page);
        idle();
        layOut(page.get());
        return page.get();
    }
}
