/*
 * Exercises door access under Robolectric with three servers started in each test: the owner's
 * StubServer, a DoorController, and a DoorCloud that is given the controller's port. The cloud's
 * host reaches the app through the torsano.api.host system property. The door platform's app and
 * security keys are system properties as well: tests that need a successful platform log-in set
 * them before building the door page, and tearDown clears them. doorPage opens the door page and
 * taps face entry, which starts that log-in. Later taps on the page start the visitor-password and
 * intercom-settings screens, and their intents are replayed into new activities.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubs.server.DoorCloud;
import com.brirador.stubs.server.DoorController;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.mine.LdentificationGuideAty;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Door access: the door keys come with the log-in, and a shake on the home page opens the first door; the door page's face entry logs in to the door platform (its host, app key and security key are
 * the door cloud's settings), after which the visitor passwords and the intercom settings' members of a house load.
 */
@RunWith(HostRunner.class)
public class DoorTest {

    private StubServer server;
    private DoorController door;
    private DoorCloud cloud;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
        door = DoorController.start(0, "a1b2c3");
        // The cloud is created with the controller's port, so the controller has to start first.
        cloud = DoorCloud.start(0, door.port());
        // Points the app's door-platform calls at this cloud. It must be set before any screen is
        // built.
        System.setProperty("torsano.api.host", cloud.host());
    }

    @After
    public void tearDown() throws Exception {
        // Only some tests set the keys. Clearing them means a later test, such as the one without
        // keys, does not inherit them.
        System.clearProperty("torsano.app.key");
        System.clearProperty("torsano.security.key");
        // Stopped in the reverse of the order they were started.
        cloud.stop();
        door.stop();
        server.stop();
    }

    /**
     * Tapping face entry starts the asynchronous platform log-in, and each caller waits for its
     * outcome.
     */
    private MyEntranceGuardAty doorPage() {
        MyEntranceGuardAty page = Robolectric.buildActivity(MyEntranceGuardAty.class).setup().get();
        OwnerSession.tap(page.findViewById(R.id.Face_collect));
        return page;
    }

    /** The door keys come with the log-in of an owner with several houses; a shake on the home page opens the first door. */
    @Test
    public void aShakeOnTheHomePageOpensTheDoorWithTheKeysOfTheLogIn() {
        // The door keys are stored in the background after the owner's log-in. Waiting for them
        // keeps the shake from arriving before any key exists.
        OwnerSession.waitUntil(() -> !NDSharedPref.getOkeyOpen().isEmpty());
        // pagenum is static, so it is reset here in case an earlier test left another value.
        PontexAty.pagenum = 0;
        ActivityController<PontexAty> home = Robolectric.buildActivity(PontexAty.class);
        // The accelerometer is added to the shadow SensorManager before setup(), because the
        // activity registers its listener while starting. That is why the controller is built
        // first and set up only afterwards.
        SensorManager sensors = (SensorManager) home.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        home.setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Delivers a reading of 20 on the x axis to every registered listener as the shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {20, 0, 0}).build());
        // The success toast shows that the door open went through.
        OwnerSession.waitUntil(() -> OwnerSession.toastShown("开门成功"));
    }

    @Test
    public void theDoorPlatformLogInLoadsVisitorPasswordsAndTheHousesMembers() {
        // Keys are set before doorPage so that the face-entry log-in succeeds.
        System.setProperty("torsano.app.key", "door-app-key");
        System.setProperty("torsano.security.key", "door-secret");
        MyEntranceGuardAty page = doorPage();
        // A successful log-in shows as a started activity, the identification guide checked next.
        OwnerSession.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(LdentificationGuideAty.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        OwnerSession.tap(page.findViewById(R.id.Visitors_to_the_password));
        // Built from the intent the door page launched, so it carries whatever extras the page
        // set.
        VisitorsPasswordAty visitors = Robolectric.buildActivity(VisitorsPasswordAty.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView passwords = visitors.findViewById(R.id.visitor_list);
        // The cloud answers with one visitor password.
        OwnerSession.waitUntil(() -> passwords.getAdapter().getItemCount() == 1);

        OwnerSession.tap(page.findViewById(R.id.Cloud_intercom));
        FirstCallAty settings = Robolectric.buildActivity(FirstCallAty.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The right title button brings up the house list on the settings screen.
        OwnerSession.tap(settings.findViewById(R.id.text_right));
        ListView houses = settings.findViewById(R.id.list);
        // The list holds exactly one house.
        assertEquals(1, houses.getAdapter().getCount());
        // Choosing that house loads its members into the list below.
        houses.performItemClick(null, 0, 0);
        RecyclerView members = settings.findViewById(R.id.base_trecycler); // the list its binding holds
        OwnerSession.waitUntil(() -> members.getAdapter() != null);
        assertEquals(3, members.getAdapter().getItemCount()); // the house's row, then its two members
    }

    /** A priority change that can't reach the door cloud redraws the rows from their stored state, on the main thread. */
    @Test
    public void aPriorityChangeTheDoorCloudDoesNotTakeRedrawsTheRowsOnTheMainThread() {
        System.setProperty("torsano.app.key", "door-app-key");
        System.setProperty("torsano.security.key", "door-secret");
        MyEntranceGuardAty page = doorPage();
        OwnerSession.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Consumes the guide activity, so the next started activity read is the intercom settings.
        shadowOf(page).getNextStartedActivity();
        OwnerSession.tap(page.findViewById(R.id.Cloud_intercom));
        FirstCallAty settings = Robolectric.buildActivity(FirstCallAty.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((ListView) settings.findViewById(R.id.list)).performItemClick(null, 0, 0);
        RecyclerView members = settings.findViewById(R.id.base_trecycler);
        OwnerSession.waitUntil(() -> members.getAdapter() != null);
        AtomicReference<Thread> redrawnOn = new AtomicReference<>();
        // onChanged fires only for a full data-set change, not for item-range notices, and it
        // records the thread that made the change.
        members.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawnOn.set(Thread.currentThread());
            }
        });
        // Row 2 is the member who isn't first. Scrolling and idling make its view holder exist for
        // the lookup below.
        members.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // With the cloud stopped, the priority change cannot be delivered, which is the path under
        // test.
        cloud.stop();
        OwnerSession.tap(members.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fist_layout)); // the member who isn't first
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the failure to redraw the list.
        OwnerSession.waitUntil(() -> redrawnOn.get() != null);
        // Observers run on the thread that called notifyDataSetChanged, so this shows the redraw
        // ran on the main thread.
        assertEquals(Looper.getMainLooper().getThread(), redrawnOn.get());
    }

    @Test
    public void withoutTheDoorPlatformsKeysTheLogInIsRefusedAndNoPasswordsLoad() {
        // No keys are set, so the face-entry log-in fails.
        MyEntranceGuardAty page = doorPage();
        OwnerSession.waitUntil(() -> OwnerSession.toastShown("门禁平台登录失败，请重试"));
        // No guide page is started when the log-in fails.
        assertNull(shadowOf(page).getNextStartedActivity());

        OwnerSession.tap(page.findViewById(R.id.Visitors_to_the_password));
        // The visitor screen still opens, but its load fails and the empty-state text stays.
        VisitorsPasswordAty visitors = Robolectric.buildActivity(VisitorsPasswordAty.class, shadowOf(page).getNextStartedActivity()).setup().get();
        OwnerSession.waitUntil(() -> OwnerSession.toastShown("获取访客密码失败"));
        assertEquals("暂无访客密码", ((TextView) visitors.findViewById(R.id.visitor_empty)).getText().toString());
    }
}
