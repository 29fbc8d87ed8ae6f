/*
 * Tests the step-counting service and the screens that show its count, using a local server and a
 * shadowed step-counter sensor. setUp registers the sensor, clears the shared static count,
 * creates the service and logs the owner in. It then waits until the count holds the server's 3200
 * and the service listens on the sensor. Each test feeds counter readings through counterReads and
 * checks one thing: the ranking and history screens, a date change that resets the day's count, or
 * a destroyed service that ignores readings.
 */
package com.fennotec.pontexlife.ui.aty.sports;

import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.nextStarted;
import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.db.UserStepData;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.service.sports.NewStepService;
import com.fennotec.pontexlife.module.service.sports.speedupsensor.StepDetector;
import com.fennotec.pontexlife.ui.aty.MainAty;
import com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The pedometer: the step service counts on the device's step counter, the ranking shows its count, and the history. */
@RunWith(HostRunner.class)
public class PedometerTest {

    private StubServer server;
    private SensorManager sensors;
    private Sensor counter;
    private NewStepService service;

    @Before
    public void setUp() throws Exception {
        server = ServiceScreensSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag and the added sensor are both in place before the service is created;
        // the wait at the end of setUp needs the service to be a listener on this same sensor
        // manager.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        // Today's count is a static field: an earlier test's service leaves its count there.
        StepDetector.CURRENT_STEP = 0;
        // The service runs from the app's start; the log-in hands it the server's count for today (3200 steps for owner
        // 2205), above the device's empty step.db.
        service = Robolectric.buildService(NewStepService.class).create().get();
        ServiceScreensSupport.logInOwner();
        // Both conditions are needed: a reading sent before the service registers reaches no
        // listener, and a reading counted before the server's 3200 arrives would be overwritten.
        waitUntil(() -> StepDetector.CURRENT_STEP == 3200 && shadowOf(sensors).hasListener(service));
    }

    @After
    public void tearDown() {
        // The server is stopped after every test, so each setUp starts a fresh one.
        server.stop();
    }

    /** The step counter's readings: steps since the device started. */
    private void counterReads(int... values) {
        // Each value goes out as its own event to every registered listener, and the readings are
        // running totals. The tests' numbers fit steps being the difference between readings: 5000
        // then 5040 adds 40 to the 3200, giving 3240.
        for (int value : values) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{value}).build());
        }
    }

    @Test
    public void minePageOpensTheRankingWithTheServiceCountThenTheHistory() {
        // The first reading is the base and the second adds 40 steps, so the ranking should show
        // 3200 + 40 = 3240.
        counterReads(5000, 5040);

        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ((ViewGroup) ReflectionHelpers.getField(main, "tabLayout")).getChildAt(4).performClick();
        waitUntil(() -> main.findViewById(R.id.mine_grid) != null);
        RecyclerView grid = main.findViewById(R.id.mine_grid);
        // A RecyclerView creates no view holders until it is measured and laid out, and without
        // them findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // This assumes the grid lists its entries in the order of Constant.NEW_MINE_ATTRIBUTE.
        int sports = Arrays.asList(Constant.NEW_MINE_ATTRIBUTE).indexOf(Constant.SPORTS);
        grid.findViewHolderForAdapterPosition(sports).itemView.performClick();
        Intent open = nextStarted();
        assertEquals(PedometerAty.class.getName(), open.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // When the ranking screen binds to NewStepService, the shadow application hands it this
        // test's service binder, so the screen reads the same count the sensor events changed.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewStepService.class), service.onBind(open));
        PedometerAty ranking = Robolectric.buildActivity(PedometerAty.class, open).setup().get();
        TextView steps = ranking.findViewById(R.id.num_ped);
        waitUntil(() -> steps.getText().length() > 0);
        // 3240 is the server's 3200 plus the 40 steps between readings 5000 and 5040. The rank and
        // the three list rows come from the server's data.
        assertEquals("3240", steps.getText().toString());
        assertEquals("1", ((TextView) ranking.findViewById(R.id.ranking)).getText().toString());
        assertEquals(3, ((ListView) ranking.findViewById(R.id.pedomter_list)).getAdapter().getCount());

        ranking.findViewById(R.id.text_right).performClick();
        // The history screen is built from the intent that the text_right click started. Its two
        // rows load asynchronously, hence the wait for an adapter.
        HistoryRankAty history = Robolectric.buildActivity(HistoryRankAty.class, nextStarted()).setup().get();
        ListView days = history.findViewById(R.id.history_rank);
        waitUntil(() -> days.getAdapter() != null);
        assertEquals(2, days.getAdapter().getCount());
    }

    @Test
    public void aNewDayStartsTheCountFromNothing() throws Exception {
        counterReads(5000, 5040);
        // The row for owner 2205 is read through the service's context, so it sees the same
        // database the service writes.
        SpLiteDb db = new SpLiteDb(service);
        UserStepData row = db.getUserid("2205");
        String today = row.getToday();
        // Midnight has passed: the stored count is an earlier day's.
        row.setToday("2024-05-01");
        db.UdpteStep(row);

        // The broadcast goes out through the service's context, and the wait covers the service
        // resetting the shared count asynchronously.
        service.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        waitUntil(() -> StepDetector.CURRENT_STEP == 0);
        row = db.getUserid("2205");
        assertEquals("0", row.getStep());
        // After the reset the row holds 0 steps and the date read before the change, i.e. today
        // again.
        assertEquals(today, row.getToday());

        counterReads(5100);
        // 5100 - 5040 = 60: the last reading before the reset stays the base, so only steps taken
        // after it count.
        assertEquals(60, StepDetector.CURRENT_STEP);
    }

    @Test
    public void aDestroyedServiceCountsNoMore() {
        counterReads(5000, 5040);
        service.onDestroy();
        counterReads(5100);
        // The reading 5100 after onDestroy is ignored, so the count stays at 3200 + 40 = 3240.
        assertEquals(3240, StepDetector.CURRENT_STEP);
    }
}
