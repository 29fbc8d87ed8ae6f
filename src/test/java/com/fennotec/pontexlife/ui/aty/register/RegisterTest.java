/*
 * Walks one phone from a tourist log-in to an owner's house through the app's own screens, against
 * a StubServer on a free port that NDApi is pointed at. The screens do not open one another here.
 * The test reads each started intent from the activity's shadow and builds the next activity with
 * it. It hands each chooser's result back with receiveResult, village first, then building.
 * Replies come on other threads, so waitFor idles the main looper until a condition holds. The
 * final checks read the saved preferences and the resumed home screen.
 */
package com.fennotec.pontexlife.ui.aty.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.QueryAllProjectList;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.widget.daily.DaySginDialog;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** A phone without a house logs in as a tourist, chooses village, building, unit and house, applies, and is logged in with it. */
@RunWith(HostRunner.class)
public class RegisterTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which is then read back through port().
        server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The condition is checked before each pass, so a condition that already holds returns at
     * once. Each pass idles the main looper so that posted callbacks run, then sleeps 20 ms. After
     * 30 s it throws an AssertionError.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the chooser the register screen opened and hands its result back. */
    private static Activity choose(RegisternextAty register, Class<? extends Activity> chooser) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // start. The assertion checks that the right chooser was opened.
        Intent open = shadowOf(register).getNextStartedActivity();
        assertEquals(chooser.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(chooser, open).setup().get();
    }

    /**
     * A new phone logs in to the tourist estate, whose estate switch opens; 我的 offers 成为业主, and the house applied
     * for under a typed name is logged in with that name.
     */
    @Test
    public void aNewPhoneLogsInAsATouristAndRegistersAHouseUnderItsName() throws Exception {
        OwnerSession.logIn("13900000005");
        assertEquals(String.valueOf(Constant.TOURISTID), NDSharedPref.getVillageId());
        // A static field outlives activities, so it is set before the host is built.
        PontexAty.pagenum = 0;
        ActivityController<PontexAty> host = Robolectric.buildActivity(PontexAty.class).setup();
        // The home's daily sign-in popup comes first, whenever the server answers; the taps' screens follow it.
        waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        // The sign-in popup's start is taken off the list first, so the next read returns the
        // screen opened by the tap.
        assertEquals(DaySginDialog.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        OwnerSession.tap(host.get().findViewById(R.id.community));
        assertEquals(VillagechooseAty.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        OwnerSession.tap(host.get().findViewById(R.id.settingLayout));
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.touristlayout).getVisibility());
        OwnerSession.tap(host.get().findViewById(R.id.uptoowner));
        Intent toRegister = shadowOf(host.get()).getNextStartedActivity();
        assertEquals("13900000005", toRegister.getStringExtra("phonenum"));

        // The register screen is built only after the village list has been saved in preferences
        // under "GetallVillageBean".
        waitFor(() -> NDSharedPref.getBeanByJson("GetallVillageBean", QueryAllProjectList.class) != null);
        RegisternextAty register = Robolectric.buildActivity(RegisternextAty.class, toRegister).setup().get();
        register.findViewById(R.id.choosebtn).performClick();
        // peek leaves the intent in the list for choose() to take. The peeked intent is the
        // request that receiveResult answers.
        Intent toVillage = shadowOf(register).peekNextStartedActivity();
        Activity village = choose(register, VillagechooseAty.class);
        shadowOf((ListView) village.findViewById(R.id.villagelist)).performItemClick(0);
        shadowOf(register).receiveResult(toVillage, Activity.RESULT_OK, shadowOf(village).getResultIntent());
        assertEquals("示例花园", ((EditText) register.findViewById(R.id.villageedit)).getText().toString());
        // Buildings load after a village is chosen. The private field buildinglist is read by
        // reflection to know that they have arrived.
        waitFor(() -> ReflectionHelpers.getField(register, "buildinglist") != null);

        register.findViewById(R.id.buildingchoosebtn).performClick();
        Intent toBuilding = shadowOf(register).peekNextStartedActivity();
        Activity building = choose(register, BuildingchooseAty.class);
        ListView rows = building.findViewById(R.id.buildinglist);
        assertEquals(2, rows.getAdapter().getCount());
        // The same list is clicked at row 0 twice, then the wait covers the house list replacing
        // its rows with two entries, and row 1 is taken.
        shadowOf(rows).performItemClick(0);
        shadowOf(rows).performItemClick(0);
        waitFor(() -> ReflectionHelpers.getField(building, "houselist") != null && rows.getAdapter().getCount() == 2);
        shadowOf(rows).performItemClick(1);
        shadowOf(register).receiveResult(toBuilding, Activity.RESULT_OK, shadowOf(building).getResultIntent());

        ((EditText) register.findViewById(R.id.nameedit)).setText("李四");
        ((EditText) register.findViewById(R.id.ownerphenwedit)).setText("13800000001");
        register.findViewById(R.id.applyowner_btn).performClick();
        // The register screen finishes only after the server accepts the application.
        waitFor(register::isFinishing);

        assertEquals("1104", NDSharedPref.getHouseId());
        // Pausing and resuming the host makes it redraw its 我的 views from the new log-in.
        host.pause().resume();
        assertEquals("李四", ((TextView) host.get().findViewById(R.id.mine_name)).getText().toString());
        assertEquals("示例花园", ((TextView) host.get().findViewById(R.id.mine_community_name)).getText().toString());
        assertEquals(View.GONE, host.get().findViewById(R.id.touristlayout).getVisibility());
    }
}
