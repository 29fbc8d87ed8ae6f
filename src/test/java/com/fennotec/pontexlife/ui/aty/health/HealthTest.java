/*
 * Tests the health screens under Robolectric against the owner's StubServer and the band library's
 * BluetoothLeService, run in the same process. bandAndHealthUser binds that service, turns on the
 * shadow Bluetooth adapter and the BLE feature, and loads the health page so its first user
 * becomes current. bindOnThePinPage then scans, feeds one band advertisement to every scan
 * callback, picks the band and binds it with its PIN. The two band tests call the helpers in that
 * order before checking the stored pairing, the readings shown, what the server's history holds
 * and the history list. tap and await step the main looper so that posted and timed work runs
 * between actions.
 */
package com.fennotec.pontexlife.ui.aty.health;

import com.lanletec.blelib.service.BandService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.health.HealThBean;
import com.fennotec.pontexlife.model.health.ReturnHistoryBean;
import com.fennotec.pontexlife.module.service.heath.HistoryService;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.lanletec.blelib.ble.BluetoothLeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Health devices: the owner's health users on the health page, and a device's details. */
@RunWith(HostRunner.class)
public class HealthTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap, then the main looper runs, as between two taps of a hand (ButterKnife's debouncing waits for it). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper each round, sleeps 20 ms and fails after 30 000 ms. An interrupt is
     * rethrown as AssertionError, so callers need no throws clause.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void theOwnersHealthUsersAreShownWithTheAddTile() {
        HealthCareAty health = Robolectric.buildActivity(HealthCareAty.class).setup().get();
        RecyclerView users = health.findViewById(R.id.top_recy);

        // Two tiles: the owner's one health user and the add tile.
        await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        // Loading the users stores the current user's id, here "31".
        assertEquals("31", NDSharedPref.getHealthUserid());
    }

    @Test
    public void aDevicesDetailsShowItsNameAndNumberAndStartAMeasurement() {
        BandService.getInstance().isBleConnected = false; // the band SDK is one object: an earlier test may have connected it
        // The device number travels under the key decsgin, which the screen reads as it stands.
        Intent intent = new Intent().putExtra("name", "血压计").putExtra("decsgin", "BP-1001");
        DevDteAty dev = Robolectric.buildActivity(DevDteAty.class, intent).setup().get();

        assertEquals("血压计", ((TextView) dev.findViewById(R.id.devs_name)).getText().toString());
        assertEquals("BP-1001", ((TextView) dev.findViewById(R.id.hea_code)).getText().toString());
        // With the band disconnected, the status shows "未连接".
        assertEquals("未连接", ((TextView) dev.findViewById(R.id.connection)).getText().toString());
        tap(dev.findViewById(R.id.now_test));
        // The number is passed on to the measurement screen as devNbr.
        Intent started = shadowOf(dev).getNextStartedActivity();
        assertEquals(MeasurementAty.class.getName(), started.getComponent().getClassName());
        assertEquals("BP-1001", started.getStringExtra("devNbr"));
    }
    /** The band answers the phone (BandServiceTest's set-up); the health page makes the owner's first user current. */
    private void bandAndHealthUser() {
        Application app = RuntimeEnvironment.getApplication();
        // Created through Robolectric, so its onBind result can answer any bindService call for
        // this component.
        BluetoothLeService ble = Robolectric.setupService(BluetoothLeService.class);
        // Routes bindService for the BLE service's component to this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), ble.onBind(null));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Together with the adapter enabled above, reports BLE support to the app.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        HealthCareAty health = Robolectric.buildActivity(HealthCareAty.class).setup().get();
        RecyclerView users = health.findViewById(R.id.top_recy);
        // Once the users load, the first one is current, and the later database lookup for user
        // "31" depends on that.
        await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
    }

    /** Scans, taps the band (its number doesn't give its PIN) and binds it on the PIN page with the PIN it shows. */
    private PingAty bindOnThePinPage() {
        HealthDeviceDtalAty devices = Robolectric.buildActivity(HealthDeviceDtalAty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The right title button starts a scan, which registers the callbacks fed below.
        tap(devices.findViewById(R.id.text_right));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Iterates over a copy, since a callback may stop the scan and change the live collection
        // while the loop runs.
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            // Each callback gets the band's address, an RSSI of -60 and the service's own scan
            // record.
            cb.onLeScan(adapter.getRemoteDevice(BluetoothLeService.BAND_ADDRESS), -60, BluetoothLeService.scanRecord());
        }
        ListView found = devices.findViewById(R.id.health_de);
        await(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the band connects, refuses "0123"
        // The refused PIN leads the device screen to open the PIN page.
        Intent pin = shadowOf(devices).getNextStartedActivity();
        assertEquals(PingAty.class.getName(), pin.getComponent().getClassName());
        PingAty page = Robolectric.buildActivity(PingAty.class, pin).setup().get();
        // Lets the PIN page's timed start-up work run before the PIN is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((EditText) page.findViewById(R.id.input_accreit)).setText(BluetoothLeService.BAND_PIN);
        tap(page.findViewById(R.id.accreit_smit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The page finishes once the band accepts the PIN.
        assertTrue(page.isFinishing());
        return page;
    }

    @Test
    public void aBandBoundOnThePinPageIsStoredForTheHealthUser() throws Exception {
        bandAndHealthUser();
        PingAty page = bindOnThePinPage();

        // After binding, the PIN page opens the device details.
        assertEquals(DevDteAty.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Reads the pairing back from the local database for user "31": the band's address is
        // stored as its MAC address and its PIN as the device code.
        HealThBean stored = new SpLiteDb(page).getUseridHealTh("31");
        assertEquals(BluetoothLeService.BAND_ADDRESS, stored.getMacAddress());
        assertEquals(BluetoothLeService.BAND_PIN, stored.getDevcode());
    }

    @Test
    public void aMeasurementShowsTheBandsReadingsAndIsSentAndListed() {
        bandAndHealthUser();
        bindOnThePinPage();
        Intent start = new Intent().putExtra("devNbr", String.valueOf(BluetoothLeService.BAND_SERIAL)).putExtra("devType", "3");
        MeasurementAty measuring = Robolectric.buildActivity(MeasurementAty.class, start).setup().get();
        TextView pulse = measuring.findViewById(R.id.c_health_rat);
        // Waits until the pulse reading starts with 72. The other reading must then start with 98.
        await(() -> pulse.getText().toString().startsWith("72"));
        assertTrue(((TextView) measuring.findViewById(R.id.c_blood)).getText().toString().startsWith("98"));

        // Stopping the measurement opens the history screen, and both readings are expected on the
        // server.
        tap(measuring.findViewById(R.id.stop_elc));
        Intent history = shadowOf(measuring).getNextStartedActivity();
        assertEquals(HistoryHealthAty.class.getName(), history.getComponent().getClassName());
        // The server list fills asynchronously. It ends with two entries, 98 first and then 72,
        // each shown with one decimal place.
        await(() -> HistoryService.History().getData().getListTr().size() == 2);
        List<ReturnHistoryBean.DataBean.ListTrBean> sent = HistoryService.History().getData().getListTr();
        assertEquals("98.0", sent.get(0).getValue());
        assertEquals("72.0", sent.get(1).getValue());
        HistoryHealthAty list = Robolectric.buildActivity(HistoryHealthAty.class, history).setup().get();
        // The history screen, built from the same intent, lists both entries.
        assertEquals(2, ((ListView) list.findViewById(R.id.history_list)).getAdapter().getCount());
    }

    @Test
    public void theHistoryOfAUserWithNoMeasurementsSaysSo() {
        // Built with no extras, so the history opened from it has nothing to list.
        MeasurementAty measuring = Robolectric.buildActivity(MeasurementAty.class).setup().get();
        tap(measuring.findViewById(R.id.text_right));
        HistoryHealthAty list = Robolectric.buildActivity(HistoryHealthAty.class, shadowOf(measuring).getNextStartedActivity()).setup().get();
        // An empty history shows the no-data view and hides the list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.history_list).getVisibility());
    }
}
