/*
 * Drives the gateway-based lightning pairing pages under Robolectric. Each test first opens the
 * pairing entrance, then the search page or the found-devices page, clicks through it and checks
 * the texts it shows, the activities it starts and the devices the stub cloud then lists for the
 * home. Every page built here is recorded in opened, so the After method can tear them down newest
 * first, and the Before method clears the bind manager singleton so one test's binds do not carry
 * into the next. The main looper is drained after each step so posted work has run before anything
 * is asserted. The bind page's result is handed back to the found-devices page by hand, because
 * pages built as separate controllers do not pass results to each other.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brirador.testing.HostRunner;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.lightning.activity.DeviceLightningConfigActivity;
import com.tuya.smart.activator.auto.ui.lightning.activity.LightningDeviceBindActivity;
import com.tuya.smart.activator.auto.ui.lightning.activity.ScanConfigFindDeviceActivity;
import com.tuya.smart.activator.auto.ui.lightning.model.DeviceLightningConfigModel;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.result.success.activity.DeviceConfigResultActivity;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.panelcaller.api.DevicePanelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lightning pairing through a gateway: the search page and the found-devices page, in the second
 * home, whose fan is a lightning gateway that hears a downlight in lightning pairing mode.
 */
@RunWith(HostRunner.class)
public class LightningSearchTest {
    /**
     * Robolectric's application, used as the context for the intents and for the search model
     * built in openFoundPage.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the pages a test opened, in opening order. open() adds to it, and so does
     * LightningBindTest.openEntrance, which is given this list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void forgetTheLastRun() {
        // The bind manager is a process-wide singleton that outlives a test. Without this reset,
        // devices chosen or bound in one test could show up in the next.
        BindDeviceManager.getInstance().onDestroy();
    }

    @After
    public void closePages() {
        // Walks backwards so the newest page is closed first, as a back stack unwinds, taking each
        // through pause, stop and destroy.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** The search page, started from its manifest entry, searches through the home's gateway; "下一步" opens the bind page. */
    @Test
    public void theSearchPageShowsWhatTheGatewayHearsAndGoesOnToTheBindPage() {
        // The entrance is opened first and registered in opened. The search page is then started
        // with a bare intent naming no gateway, so the page picks the home's gateway itself.
        LightningBindTest.openEntrance(opened);
        DeviceLightningConfigActivity page = open(DeviceLightningConfigActivity.class, new Intent(app, DeviceLightningConfigActivity.class));

        // One device is expected because the home's gateway hears a single downlight in pairing
        // mode.
        assertEquals("已发现 1 个设备", text(page, R.id.tv_lightning_tip));
        assertNotNull(withText(page.getWindow().getDecorView(), "筒灯"));
        page.findViewById(R.id.btn_lightning_next).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so a later
        // call sees only pages started after this one.
        Intent bind = shadowOf(page).getNextStartedActivity();
        assertEquals(LightningDeviceBindActivity.class.getName(), bind.getComponent().getClassName());
    }

    /** The found-devices page adds the chosen devices through the bind page, shows the result and opens the added one's panel. */
    @Test
    public void theFoundDevicesPageAddsTheChosenDeviceAndOpensItsPanel() {
        ScanConfigFindDeviceActivity found = openFoundPage();
        assertNotNull(withText(found.getWindow().getDecorView(), "Wi-Fi 设备"));
        assertNotNull(withText(found.getWindow().getDecorView(), "筒灯"));

        // The downlight starts out chosen (the refusal test takes it out by clicking its row), so
        // this click sends it to the bind page.
        found.findViewById(R.id.iv_dev_add).performClick();
        // bindAndReturn checks that the bind page was the page started, completes it there and
        // feeds its result back into this page.
        bindAndReturn(found);
        // Home 1002 owns the fan gateway that was searched, so the added downlight has to appear
        // in its device list.
        assertTrue(deviceIds(1002).contains("ln-downlight1"));

        Intent next = shadowOf(found).getNextStartedActivity();
        DeviceConfigResultActivity result = open(DeviceConfigResultActivity.class, next);
        assertEquals("成功 1 个，失败 0 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        result.findViewById(com.tuya.smart.activator.reslut.R.id.btn_done).performClick();
        // Lets the work posted by the done button run, which finishes the found-devices page and
        // starts the panel from it.
        idle();
        assertTrue(found.isFinishing());
        Intent panel = shadowOf(found).getNextStartedActivity();
        assertEquals(DevicePanelActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals("ln-downlight1", panel.getStringExtra("devId"));
    }

    /** A device that left pairing mode is added by no one: the page stays with it listed; one taken out of the choice is not added. */
    @Test
    public void aRefusedDeviceStaysListedAndAnUnchosenOneIsNotAdded() {
        ScanConfigFindDeviceActivity found = openFoundPage();
        // Activates the downlight against home 1002's activator token before the add, so it is no
        // longer waiting in pairing mode and the bind run adds nothing.
        StubCloud.get().activateLightning(StubCloud.get().activatorToken(1002), "ln-downlight1");

        found.findViewById(R.id.iv_dev_add).performClick();
        LightningDeviceBindActivity bindPage = bindAndReturn(found);
        // The bind page counts one device found and none added.
        assertEquals("发现 1 个设备，已添加 0 个", text(bindPage, R.id.tv_add_tip));
        // No further page was started and the found page is not finishing, so it stays open with
        // the downlight still listed.
        assertNull(shadowOf(found).getNextStartedActivity());
        assertFalse(found.isFinishing());

        View name = withText(found.getWindow().getDecorView(), "筒灯");
        ((View) name.getParent()).performClick();
        found.findViewById(R.id.iv_dev_add).performClick();
        assertNull(shadowOf(found).getNextStartedActivity());
    }

    /** A gateway that hears nothing: after the search's time the page says so, and "我知道了" closes it. */
    @Test
    public void aSearchThatFindsNothingEndsWithTheNoDeviceTip() {
        LightningBindTest.openEntrance(opened);
        DeviceLightningConfigActivity page = open(DeviceLightningConfigActivity.class,
                new Intent(app, DeviceLightningConfigActivity.class).putExtra(DeviceLightningConfigActivity.EXTRA_GW_ID, "lock1"));
        assertFalse(page.findViewById(R.id.btn_lightning_next).isEnabled());

        // Advances the main looper's virtual clock by 115 seconds, which this test takes to be
        // past the search's time limit, so the timeout's posted work runs.
        ShadowLooper.idleMainLooper(115, TimeUnit.SECONDS);
        assertEquals("未发现设备", text(page, R.id.tv_lightning_tip));
        // The latest dialog is the no-device notice. Its "我知道了" button closes the search page.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了").performClick();
        idle();
        assertTrue(page.isFinishing());
    }

    /** The found-devices page for what the search's model reports for the home's gateway, opened as the search page opens it. */
    private ScanConfigFindDeviceActivity openFoundPage() {
        // The entrance is needed as the starter: openScanFindAction starts the found page from it,
        // which is why the intent is read from the entrance's queue below.
        ActivatorEntranceActivity entrance = LightningBindTest.openEntrance(opened);
        List<DeviceScanConfigBean> heard = new ArrayList<>();
        DeviceLightningConfigModel model = new DeviceLightningConfigModel(app,
                new SafeHandler(msg -> heard.add((DeviceScanConfigBean) ((Result) msg.obj).getObj())));
        model.startScanConfig("fan1");
        // Lets the model's replies reach the handler before the model is destroyed, which ends the
        // search.
        idle();
        model.onDestroy();
        ScanConfigFindDeviceActivity.openScanFindAction(entrance, heard);
        ScanConfigFindDeviceActivity found = open(ScanConfigFindDeviceActivity.class, shadowOf(entrance).getNextStartedActivity());
        // Without a layout pass the list makes no rows, and withText would not find the device
        // names.
        layOut(found);
        return found;
    }

    /** Opens the bind page the found-devices page asked for, closes it with "完成" and hands its answer back. */
    private LightningDeviceBindActivity bindAndReturn(ScanConfigFindDeviceActivity found) {
        // Pops the intent the add click queued. Callers must not read the found page's queue in
        // between, or this would see the wrong intent.
        Intent bind = shadowOf(found).getNextStartedActivity();
        assertEquals(LightningDeviceBindActivity.class.getName(), bind.getComponent().getClassName());
        LightningDeviceBindActivity bindPage = open(LightningDeviceBindActivity.class, bind);
        bindPage.findViewById(R.id.btn_complete).performClick();
        // Delivers the bind page's result code and intent to the found page's onActivityResult, as
        // the system would once the bind page finishes.
        shadowOf(found).receiveResult(bind, shadowOf(bindPage).getResultCode(), shadowOf(bindPage).getResultIntent());
        idle();
        return bindPage;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the page through create, start and resume. The controller is kept in
        // opened for teardown, and idle() runs the work the page posted on starting.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }
}
