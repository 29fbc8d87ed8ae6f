/*
 * Tests lightning discovery and pairing both through the pages and directly. Through the UI,
 * openEntrance opens the add-device entrance in the second home, whose auto-scan lists what the
 * fan gateway hears. Tapping add there starts DeviceActivationActivity, which
 * activateAndShowResult follows to DeviceConfigResultActivity and lays out at 720x1280. Directly,
 * tests call TyActivatorScanDeviceManager.startScan with a builder and the collect callback, and
 * start a MESH_GW pairing through TyDeviceActivator. Every built controller is kept in opened and
 * destroyed newest first after each test.
 */
package com.tuya.smart.activator;

import static com.tuya.smart.activator.PairingTest.deviceIds;
import static com.tuya.smart.activator.PairingTest.foundNames;
import static com.tuya.smart.activator.PairingTest.text;
import static com.tuya.smart.activator.PairingTest.idle;
import static com.tuya.smart.activator.PairingTest.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.activator.activation.ui.activity.DeviceActivationActivity;
import com.tuya.smart.activator.core.api.TyActivatorScanDeviceManager;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType;
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder;
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.result.success.activity.DeviceConfigResultActivity;
import com.tuya.smart.home.sdk.StubCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Discovering devices through the pairing core's search service and lightning pairing through a
 * gateway of the home, run as the XNY app: in the second home the fan is a lightning gateway that hears a
 * downlight in lightning pairing mode.
 */
@RunWith(HostRunner.class)
public class LightningScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every page a test built, destroyed newest first by closePages.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closePages() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    @Test
    public void theAutoScanFindsTheGatewaysLightningDeviceAndPairsItThroughIt() {
        ActivatorEntranceActivity entrance = openEntrance();
        // Once idle has run, the entrance's auto-scan lists the downlight by its name "筒灯".
        assertTrue(foundNames(entrance).contains("筒灯"));

        // Add starts the activation page, which activateAndShowResult then takes from the
        // entrance's started intents.
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.btnAdd).performClick();

        DeviceConfigResultActivity result = activateAndShowResult(entrance);
        assertEquals("成功 1 个，失败 0 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertTrue(deviceIds(1002).contains("ln-downlight1"));
    }

    @Test
    public void aLightningDeviceThatLeftPairingModeIsReportedAsFailed() {
        ActivatorEntranceActivity entrance = openEntrance();
        entrance.findViewById(com.tuya.smart.activator.auto.ui.R.id.btnAdd).performClick();
        // Between tapping add and building the activation page, the downlight is activated with
        // the home's token, so the page's attempt fails with "设备未处于配网状态".
        String token = StubCloud.get().activatorToken(1002);
        StubCloud.get().activateLightning(token, "ln-downlight1");

        DeviceConfigResultActivity result = activateAndShowResult(entrance);
        assertEquals("成功 0 个，失败 1 个", text(result, com.tuya.smart.activator.reslut.R.id.tv_result_title));
        assertNotNull(withText(result.getWindow().getDecorView(), "设备未处于配网状态"));
    }

    /** Bluetooth and lightning searches of one scan report each device once; a stopped scan reports nothing more. */
    @Test
    public void aScanReportsEachKindOnceAndNothingAfterItStops() {
        openEntrance();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<TyActivatorScanDeviceBean> found = new ArrayList<>();
        TyActivatorScanBuilder builder = new TyActivatorScanBuilder();
        // Both searches run in one scan; Bluetooth gets the default device type list and lightning
        // gets the gateway ids to ask, here only fan1.
        builder.setScanTypeList(Arrays.asList(TyActivatorScanType.BLUETOOTH, TyActivatorScanType.LIGHTNING));
        builder.setBlueScanDeviceTypeList(com.tuya.smart.activator.ui.kit.constant.ConstKt.getBlueScanDefaultTypeList());
        builder.setLightningIdList(Arrays.asList("fan1"));
        builder.setMillisTimeOut(60_000);
        TyActivatorScanKey key = TyActivatorScanDeviceManager.INSTANCE.startScan(builder, collect(found));
        idle();

        List<String> names = new ArrayList<>();
        // Each device is keyed as name plus its first scan type and sorted, so arrival order does
        // not matter; a device reported twice would add a fourth entry and fail the equality.
        for (TyActivatorScanDeviceBean bean : found) names.add(bean.getName() + "/" + bean.getScanDeviceTypeList().get(0));
        java.util.Collections.sort(names);
        assertEquals(Arrays.asList("温湿度传感器/BLUETOOTH", "窗帘/BLUETOOTH", "筒灯/LIGHTNING"), names);
        TyActivatorScanDeviceManager.INSTANCE.stopScan(key);

        List<TyActivatorScanDeviceBean> afterStop = new ArrayList<>();
        // This scan is stopped before the looper runs, and the later idle must then deliver
        // nothing to afterStop.
        TyActivatorScanKey stopped = TyActivatorScanDeviceManager.INSTANCE.startScan(builder, collect(afterStop));
        TyActivatorScanDeviceManager.INSTANCE.stopScan(stopped);
        idle();
        assertTrue(afterStop.isEmpty());
    }

    /** With Bluetooth off the radio hears nothing, and a scan without lightning gateways finds no lightning device. */
    @Test
    public void withBluetoothOffAndNoGatewaysAScanFindsNothing() {
        openEntrance();
        List<TyActivatorScanDeviceBean> found = new ArrayList<>();
        // No Bluetooth switch-on, no permissions and no lightning ids here, unlike the test above.
        TyActivatorScanBuilder builder = new TyActivatorScanBuilder();
        builder.setScanTypeList(Arrays.asList(TyActivatorScanType.BLUETOOTH, TyActivatorScanType.LIGHTNING));
        builder.setBlueScanDeviceTypeList(com.tuya.smart.activator.ui.kit.constant.ConstKt.getBlueScanDefaultTypeList());
        builder.setMillisTimeOut(60_000);
        TyActivatorScanKey key = TyActivatorScanDeviceManager.INSTANCE.startScan(builder, collect(found));
        idle();
        TyActivatorScanDeviceManager.INSTANCE.stopScan(key);
        assertTrue(found.isEmpty());
        // Finding nothing also means nothing was paired on the side.
        assertFalse(deviceIds(1002).contains("ln-downlight1"));
    }

    /** Mesh gateway mode: without the Wi-Fi network to hand on (or a device heard) the run ends at once as failed. */
    @Test
    public void aMeshGatewayPairingWithoutItsNetworkFails() {
        List<com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean> errors = new ArrayList<>();
        // Started with no page: MESH_GW mode, an empty scan bean, and no network set on the
        // builder.
        com.tuya.smart.activator.core.api.TyDeviceActivator.INSTANCE.newTyActiveManager().startActive(
                new com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder()
                        .setActiveModel(com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum.MESH_GW)
                        .setActivatorScanDeviceBean(new TyActivatorScanDeviceBean())
                        .setListener(new com.tuya.smart.activator.core.scan.callback.TyInnerActivateDeviceListener() {
                            @Override
                            public void onActiveError(com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean errorBean) {
                                errors.add(errorBean);
                            }
                        }));
        // No idle comes between: the error is delivered during startActive, exactly once, as
        // INVALID_PARAMETER tagged with MESH_GW.
        assertEquals(1, errors.size());
        assertEquals(com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode.INVALID_PARAMETER.getErrorCode(),
                errors.get(0).getErrCode());
        assertEquals(com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum.MESH_GW, errors.get(0).getMode());
    }

    /**
     * Records only deviceFound; updates, failures and the finish are ignored, so the list holds
     * each device's first sighting.
     */
    static TyActivatorScanCallback collect(List<TyActivatorScanDeviceBean> found) {
        return new TyActivatorScanCallback() {
            @Override
            public void deviceFound(TyActivatorScanDeviceBean deviceBean) {
                found.add(deviceBean);
            }

            @Override
            public void deviceUpdate(TyActivatorScanDeviceBean deviceBean) {
            }

            @Override
            public void scanFailure(TyActivatorScanFailureBean errorBean) {
            }

            @Override
            public void scanFinish() {
            }
        };
    }

    /** The home page's "+" menu, "添加设备", in the second home (after the app's log-in, chosen on its home picker): the entrance the app opens. */
    private ActivatorEntranceActivity openEntrance() {
        // The second home is chosen before the add menu is opened, so the entrance and its
        // auto-scan run in that home.
        TuYaHomeActivity home = SmartHomeEntry.open();
        SmartHomeEntry.chooseHome(home, "父母家");
        home.findViewById(R.id.vid_add_iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加设备").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<ActivatorEntranceActivity> controller = Robolectric.buildActivity(ActivatorEntranceActivity.class, next).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    private DeviceConfigResultActivity activateAndShowResult(Activity from) {
        // Each step builds the next page from the intent the previous page started, because
        // Robolectric records started activities instead of launching them; the class checks make
        // a wrong route fail here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(DeviceActivationActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DeviceActivationActivity> activation = Robolectric.buildActivity(DeviceActivationActivity.class, next).setup();
        opened.add(activation);
        // Idle lets the activation run to its end, by which point it has started the result page.
        idle();
        Intent result = shadowOf(activation.get()).getNextStartedActivity();
        assertEquals(DeviceConfigResultActivity.class.getName(), result.getComponent().getClassName());
        ActivityController<DeviceConfigResultActivity> page = Robolectric.buildActivity(DeviceConfigResultActivity.class, result).setup();
        opened.add(page);
        idle();
        View root = page.get().getWindow().getDecorView();
        // Exact 720x1280 specs give the result page's rows real views for the withText lookups.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return page.get();
    }
}
