package com.fennotec.pontexlife.ui.aty.health;

import com.lanletec.blelib.service.BandService;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** J16 health devices: the owner's health users on the health page, and a device's details. */
@RunWith(HostRunner.class)
public class HealthTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
        OwnerSession.logIn("13800000001");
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

        await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        assertEquals("31", NDSharedPref.getHealthUserid());
    }

    @Test
    public void aDevicesDetailsShowItsNameAndNumberAndStartAMeasurement() {
        BandService.getInstance().isBleConnected = false; // the band SDK is one object: an earlier test may have connected it
        Intent intent = new Intent().putExtra("name", "血压计").putExtra("decsgin", "BP-1001");
        DevDteAty dev = Robolectric.buildActivity(DevDteAty.class, intent).setup().get();

        assertEquals("血压计", ((TextView) dev.findViewById(R.id.devs_name)).getText().toString());
        assertEquals("BP-1001", ((TextView) dev.findViewById(R.id.hea_code)).getText().toString());
        assertEquals("未连接", ((TextView) dev.findViewById(R.id.connection)).getText().toString());
        tap(dev.findViewById(R.id.now_test));
        Intent started = shadowOf(dev).getNextStartedActivity();
        assertEquals(MeasurementAty.class.getName(), started.getComponent().getClassName());
        assertEquals("BP-1001", started.getStringExtra("devNbr"));
    }
}
