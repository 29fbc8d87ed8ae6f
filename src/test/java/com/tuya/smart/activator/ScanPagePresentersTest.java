package com.tuya.smart.activator;

import static com.tuya.smart.activator.PairingTest.deviceIds;
import static com.tuya.smart.activator.LightningScanTest.collect;
import static com.tuya.smart.activator.PairingTest.idle;
import static com.tuya.smart.activator.PairingTest.text;
import static com.tuya.smart.activator.PairingTest.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brirador.testing.SmartHomeEntry;
import com.brirador.testing.HostRunner;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean;
import com.tuya.smart.activator.bluescan.ui.presenter.AlreadyActiveDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.presenter.BlueScanDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.presenter.LightningScanDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.presenter.WnScanDevicePresenter;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;
import com.tuya.smart.activator.core.api.TyActivatorScanDeviceManager;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity;
import com.tuya.smart.activator.relation.api.callback.IDataCallBack;
import com.tuya.smart.activator.result.success.activity.DeviceConfigResultActivity;
import com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity;
import com.tuya.smart.home.sdk.StubCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Bluetooth scan page's pairing presenters: the rows that a gateway of the home heard in
 * lightning mode are paired through it, the rows that the free-pass search already paired are added as they are,
 * and each row's end is shown at its place. The page itself is still pending, so the rows are held here as the page
 * holds them.
 */
@RunWith(HostRunner.class)
public class ScanPagePresentersTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final Rows rows = new Rows();
    private TuYaHomeActivity home;

    @Before
    public void setUp() {
        // the second home, after the app's log-in, chosen on the home page's home picker
        home = SmartHomeEntry.open();
        SmartHomeEntry.chooseHome(home, "父母家");
        // adding devices starts from the home page's "+" menu, which opens the pairing entrance for this home
        home.findViewById(com.brirador.tuya.R.id.vid_add_iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加设备").performClick();
        opened.add(Robolectric.buildActivity(ActivatorEntranceActivity.class, shadowOf(home).getNextStartedActivity()).setup());
        idle();
    }

    @After
    public void closePages() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    @Test
    public void theLightningRowsArePairedThroughTheGateway() {
        rows.add(heardByTheFan());
        new LightningScanDevicePresenter(home, rows).startActivate();
        idle();

        assertEquals(Collections.singletonList(0), rows.succeeded);
        assertTrue(rows.failed.isEmpty());
        assertTrue(deviceIds(1002).contains("ln-downlight1"));
    }

    @Test
    public void aRowWhoseDeviceLeftPairingModeFails() {
        rows.add(heardByTheFan());
        StubCloud.get().activateLightning(StubCloud.get().activatorToken(1002), "ln-downlight1");
        new LightningScanDevicePresenter(home, rows).startActivate();
        idle();

        assertEquals(Collections.singletonList("0 添加失败"), rows.failed);
        assertTrue(rows.succeeded.isEmpty());
    }

    /** Cancelling the only device in progress stops the run at once, without asking: its row is shown cancelled. */
    @Test
    public void cancellingTheOnlyRowInProgressStopsTheRunAtOnce() {
        rows.add(heardByTheFan());
        LightningScanDevicePresenter presenter = new LightningScanDevicePresenter(home, rows);
        presenter.startActivate();
        assertEquals(TyDeviceStateEnum.DEVICE_PROCESS_STATE, rows.list.get(0).getDeviceState());
        presenter.cancelCurrentDeviceActivate(rows.list.get(0));

        assertEquals(Collections.singletonList(0), rows.cancelled);
        assertEquals(TyDeviceStateEnum.DEVICE_ADD_STATE, rows.list.get(0).getDeviceState());
    }

    /** A device that the free-pass search heard and paired is added as it is: its row ends as added. */
    @Test
    public void theRowsTheSearchAlreadyPairedAreAdded() {
        rows.add(pairedByTheFreePassSearch());
        new AlreadyActiveDevicePresenter(rows).startAllActivate();
        idle();

        assertEquals(Collections.singletonList(0), rows.succeeded);
        assertTrue(deviceIds(1002).contains("curtain1"));
    }

    /** A device that left pairing mode fails in its row; its help names the Bluetooth device's checks. */
    @Test
    public void aBluetoothDeviceThatFailsIsMarkedAndItsHelpNamesTheChecks() {
        BlueScanDevicePresenter presenter = new BlueScanDevicePresenter(home, rows);
        scanBluetooth(presenter);
        StubCloud.get().activate(StubCloud.get().activatorToken(1002), "curtain1");

        presenter.startActivate(rows.list.get(0));
        idle();
        assertEquals(Collections.singletonList("0 添加超时"), rows.failed);

        presenter.failureJump(rows.list.get(0));
        TextView help = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(help.getText().toString().contains("设备已通电"));
    }

    /** Cancelling the device in progress stops its pairing: it stays out of the home and its row is shown cancelled. */
    @Test
    public void cancellingTheBluetoothDeviceInProgressStopsItsPairing() {
        BlueScanDevicePresenter presenter = new BlueScanDevicePresenter(home, rows);
        scanBluetooth(presenter);
        presenter.startActivate(rows.list.get(0));
        presenter.cancelCurrentDeviceActivate(rows.list.get(0));
        idle();

        assertEquals(Collections.singletonList(0), rows.cancelled);
        assertTrue(rows.succeeded.isEmpty());
        assertFalse(deviceIds(1002).contains("curtain1"));
    }

    /** "全部添加" before anything is heard ends there: the devices heard afterwards wait to be added, none hangs in progress. */
    @Test
    public void addAllWithNothingHeardLeavesTheDevicesHeardLaterToBeAdded() {
        BlueScanDevicePresenter presenter = new BlueScanDevicePresenter(home, rows);
        presenter.startAllDeviceActivate();
        scanBluetooth(presenter);

        for (TyDisplayActiveBean row : rows.list) assertEquals(TyDeviceStateEnum.DEVICE_ADD_STATE, row.getDeviceState());
    }

    /**
     * Without a Wi-Fi network a device that needs one opens the Wi-Fi page; leaving it empty cancels that device. A
     * dual-mode device may skip the network: it is then paired over Bluetooth alone.
     */
    @Test
    public void skippingTheWifiPagePairsADualModeDeviceOverBluetoothAndCancelsAWifiOne() {
        rows.add(Collections.singletonList(heardAs("curtain1", TyDeviceActiveModeEnum.MULT_MODE)));
        rows.add(Collections.singletonList(heardAs("lamp9", TyDeviceActiveModeEnum.BLE_WIFI)));
        BlueScanDevicePresenter presenter = new BlueScanDevicePresenter(home, rows);

        presenter.startActivate(rows.list.get(1));
        Activity wifi = openWifiPage();
        assertEquals(View.GONE, wifi.findViewById(com.tuya.smart.activator.ui.body.R.id.btn_skip).getVisibility());
        presenter.startActivateContinue(false);
        assertEquals(Collections.singletonList(1), rows.cancelled);

        presenter.startActivate(rows.list.get(0));
        wifi = openWifiPage();
        wifi.findViewById(com.tuya.smart.activator.ui.body.R.id.btn_skip).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(wifi).getResultCode());
        presenter.startActivateContinue(shadowOf(wifi).getResultIntent().getBooleanExtra(WifiChooseActivity.EXTRA_SKIP, false));
        idle();
        assertEquals(Collections.singletonList(0), rows.succeeded);
        assertTrue(deviceIds(1002).contains("curtain1"));
    }

    /**
     * Wired gateways (WN) waiting in the list are paired one after another: the pairing core has no wired-gateway
     * pairing, so each fails in its row and the next one starts.
     */
    @Test
    public void theWaitingWiredGatewaysArePairedInTurn() {
        rows.add(Collections.singletonList(heardAs("hgw1", TyDeviceActiveModeEnum.WN)));
        rows.add(Collections.singletonList(heardAs("hgw2", TyDeviceActiveModeEnum.WN)));
        rows.startAllDeviceActivate();
        new WnScanDevicePresenter(home, rows).startDefault();
        idle();

        assertEquals(Arrays.asList("0 添加失败", "1 添加失败"), rows.failed);
    }

    /** The Bluetooth scan page's search, as the page starts it (Bluetooth on, location allowed). */
    private void scanBluetooth(BlueScanDevicePresenter presenter) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        presenter.startBlueScan();
        idle();
        presenter.stopBlueScan();
        assertEquals(2, rows.list.size());
    }

    /** A device heard over Bluetooth that pairs in the given mode. */
    private static TyActivatorScanDeviceBean heardAs(String id, TyDeviceActiveModeEnum mode) {
        return new TyActivatorScanDeviceBean(id, id, "", Collections.singletonList(TyActivatorScanType.BLUETOOTH),
                Collections.singletonList(mode), id);
    }

    /** The Wi-Fi page that the presenter opened for its result. */
    private Activity openWifiPage() {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(BlueScanDevicePresenter.REQUESTCODE_WIFI_PWD, started.requestCode);
        ActivityController<WifiChooseActivity> page = Robolectric.buildActivity(WifiChooseActivity.class, started.intent).setup();
        opened.add(page);
        return page.get();
    }

    /** The devices that the home's lightning gateway (the fan) hears, found by the pairing core's search. */
    private static List<TyActivatorScanDeviceBean> heardByTheFan() {
        TyActivatorScanBuilder builder = new TyActivatorScanBuilder();
        builder.setScanTypeList(Collections.singletonList(TyActivatorScanType.LIGHTNING));
        builder.setLightningIdList(Arrays.asList("fan1"));
        return search(builder);
    }

    /** The accessories on the network, which the free-pass search pairs into the home of the token as it hears them. */
    private List<TyActivatorScanDeviceBean> pairedByTheFreePassSearch() {
        List<String> token = new ArrayList<>();
        TyDeviceActivator.INSTANCE.getDeviceActiveToken(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                token.add(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        idle();
        TyActivatorScanBuilder builder = new TyActivatorScanBuilder();
        builder.setScanTypeList(Collections.singletonList(TyActivatorScanType.FREE_PWD));
        builder.setToken(token.get(0));
        builder.setFreePwdIdList(Collections.singletonList("curtain1"));
        builder.setContext(home);
        return search(builder);
    }

    private static List<TyActivatorScanDeviceBean> search(TyActivatorScanBuilder builder) {
        List<TyActivatorScanDeviceBean> found = new ArrayList<>();
        builder.setMillisTimeOut(60_000);
        TyActivatorScanKey key = TyActivatorScanDeviceManager.INSTANCE.startScan(builder, collect(found));
        idle();
        TyActivatorScanDeviceManager.INSTANCE.stopScan(key);
        return found;
    }

    /** The found rows as the scan page keeps them: each one's state follows what the presenter reports. */
    private static class Rows implements IBlueScanDeviceView {
        final List<TyDisplayActiveBean> list = new ArrayList<>();
        final List<Integer> succeeded = new ArrayList<>();
        final List<Integer> cancelled = new ArrayList<>();
        final List<String> failed = new ArrayList<>();
        final List<String> retry = new ArrayList<>();
        String ssid;
        String password;
        boolean stopped;

        void add(List<TyActivatorScanDeviceBean> found) {
            assertEquals(1, found.size());
            TyDisplayActiveBean row = new TyDisplayActiveBean(found.get(0));
            row.setPositionInList(list.size());
            list.add(row);
        }

        @Override
        public List<TyDisplayActiveBean> getAllData() {
            return list;
        }

        @Override
        public void startDeviceActivate(List<TyDisplayActiveBean> beans) {
            for (TyDisplayActiveBean bean : beans) {
                bean.setDeviceState(TyDeviceStateEnum.DEVICE_PROCESS_STATE);
                bean.setProcess(1);
            }
        }

        @Override
        public void activateSuccess(int position) {
            list.get(position).setDeviceState(TyDeviceStateEnum.DEVICE_COMPLETE_STATE);
            succeeded.add(position);
        }

        @Override
        public void activateFailure(int position, String message) {
            list.get(position).setDeviceState(TyDeviceStateEnum.DEVICE_FAIL_STATE);
            list.get(position).setErrorMsg(message);
            failed.add(position + " " + message);
        }

        @Override
        public void activateCancel(int position) {
            list.get(position).setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
            cancelled.add(position);
        }

        @Override
        public void activateByMultBle(int position, String message) {
            failed.add(position + " " + message);
        }

        @Override
        public void showNextBtn() {
        }

        @Override
        public void isFindDevice(TyDisplayActiveBean bean) {
            list.add(bean);
        }

        @Override
        public void processDeviceStatus(List<TyDisplayActiveBean> beans) {
            for (TyDisplayActiveBean bean : beans) queue(bean);
        }

        @Override
        public void startAllDeviceActivate() {
            for (TyDisplayActiveBean bean : list) if (bean.isAddible()) queue(bean);
        }

        private void queue(TyDisplayActiveBean bean) {
            bean.setDeviceState(TyDeviceStateEnum.DEVICE_PROCESS_STATE);
            bean.setProcess(0);
        }

        @Override
        public void stopAllActivate() {
            stopped = true;
        }

        @Override
        public void activateCanRetry(int position, String message) {
            list.get(position).setDeviceState(TyDeviceStateEnum.DEVICE_RETRY_STATE);
            retry.add(position + " " + message);
        }

        @Override
        public String getWifiName() {
            return ssid;
        }

        @Override
        public String getWifiPwd() {
            return password;
        }

        @Override
        public void resetWifiNamePwd() {
            ssid = null;
            password = null;
        }
    }
}
