/*
 * Each test drives the app's start and host screens under Robolectric against a local StubServer.
 * setUp starts the server on a free port and points NDApi at it, and tearDown stops it. The tests
 * build an activity, then let waitFor run the main looper until the server's answers have reached
 * the views or dialogs. Then they either click through and check the intent that was started, or
 * read the views directly. The two MainAty tests need no server reply and only idle the looper
 * once.
 */
package com.fennotec.pontexlife.ui.aty.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.service.download.DownloadService;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.MainAty;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.fragment.DeginHome;
import com.fennotec.pontexlife.ui.aty.fragment.NewMineFragment;
import com.fennotec.pontexlife.ui.widget.LuckyDialog;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * The older version's start page, its offer of the new release (whose download opens the installer), its
 * first-use guide, the tab host with the home tab's data and an owner's lucky draw, and the five-tab host.
 */
@RunWith(HostRunner.class)
public class PontexStartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port; port() reports the one chosen, and NDApi's
        // base address is built from it.
        server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        // The lucky-draw test replaces this field with OwnerSession's server, so that server is
        // the one stopped here.
        server.stop();
    }

    /**
     * Polls the condition and runs every pending main-looper task between polls, so callbacks
     * posted from network threads are delivered; the 20 ms sleep gives those threads time to work.
     * The loop gives up with an AssertionError after 30 000 ms, so at most about 1 500 polls.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The start page's offer of the server's new release. */
    private static NoticeDialog updateOffer() throws InterruptedException {
        // The update check is answered asynchronously, so the dialog exists only after some looper
        // idles; both checks are needed, since a NoticeDialog might be the latest yet already
        // dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        return (NoticeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartShowsTheGuideWhoseSkipOpensTheTabHost() throws Exception {
        LoadingAty loading = Robolectric.buildActivity(LoadingAty.class).setup().get();
        // Declining the offer lets the start page go on; on a first start the next activity it
        // opens is GuideAty.
        updateOffer().findViewById(R.id.dialog_cancel_btn).performClick();

        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity is read once.
        Intent guide = shadowOf(loading).getNextStartedActivity();
        assertEquals(GuideAty.class.getName(), guide.getComponent().getClassName());
        // The guide is built from the very intent the start page sent, so any extras it put there
        // reach GuideAty.
        GuideAty guideAty = Robolectric.buildActivity(GuideAty.class, guide).setup().get();
        guideAty.findViewById(R.id.guide_skip).performClick();
        assertEquals(PontexAty.class.getName(), shadowOf(guideAty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewReleaseIsDownloadedAndHandedToTheInstaller() throws Exception {
        Robolectric.buildActivity(LoadingAty.class).setup();
        // Accepting the offer starts DownloadService on the application context, which is why the
        // application's queue is scanned below rather than the activity's.
        updateOffer().findViewById(R.id.dialog_ensure_btn).performClick();
        Application app = (Application) AppMgr.getContext();
        Intent download = null;
        // Drains every started service and keeps the last DownloadService intent; any others, such
        // as unrelated services, are skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (DownloadService.class.getName().equals(i.getComponent().getClassName())) download = i;
        }
        // Robolectric does not run started services by itself; create() runs onCreate and
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);

        Intent[] installer = new Intent[1];
        // The download finishes off the main thread, so each poll drains the started activities
        // and keeps the ACTION_VIEW one; the one-element array lets the lambda store it.
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) installer[0] = i;
            }
            return installer[0] != null;
        });
        // This MIME type is the APK type, which makes Android open the package installer.
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
    }

    @Test
    public void anOwnersHomeOffersTheLuckyDrawUntilItsEndDate() throws Exception {
        // OwnerSession.start returns the server this test uses instead, and tearDown then stops
        // that one.
        server.stop();
        server = OwnerSession.start();
        Robolectric.buildActivity(PontexAty.class).setup();
        Dialog[] lucky = new Dialog[1];
        waitFor(() -> {
            // Every shown dialog is scanned, not just the latest, so the LuckyDialog is found even
            // if another dialog shows after it.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LuckyDialog) lucky[0] = d;
            return lucky[0] != null;
        });
        assertEquals("本次抽奖机会有限期至2027年01月31日", ((TextView) lucky[0].findViewById(R.id.lucky_time)).getText().toString());
    }

    @Test
    public void homeTabShowsTheWeatherAndATapSwitchesTabs() throws Exception {
        ActivityController<PontexAty> controller = Robolectric.buildActivity(PontexAty.class).setup();
        PontexAty host = controller.get();
        TextView temperature = host.findViewById(R.id.nhometemperature);
        // getText returns a CharSequence, hence contentEquals; the value comes from the home tab's
        // weather request.
        waitFor(() -> "25".contentEquals(temperature.getText()));

        host.findViewById(R.id.settingLayout).performClick();
        // pagenum is static and set by the tab click; the settings tab is index 3.
        assertEquals(3, PontexAty.pagenum);
        assertTrue(host.findViewById(R.id.settingText).isSelected());
        host.finish();
        controller.destroy();
    }

    @Test
    public void fiveTabHostOpensHomeAndSwitchesToMine() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment transactions committed during setup only run once the looper idles, so index 0
        // is read after the idle above.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof DeginHome);

        ((ViewGroup) ReflectionHelpers.getField(main, "tabLayout")).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs switch by hiding and showing fragments, so the one left unhidden is the tab on
        // screen; if several were visible, the last one wins.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof NewMineFragment);
    }

    @Test
    public void aRecreatedFiveTabHostKeepsOneHomePage() {
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        // recreate saves state and builds a new activity, which restores the saved fragments and
        // runs onCreate again; a count of 1 means the home fragment was not added a second time.
        controller.recreate(); // a turn of the phone
        shadowOf(Looper.getMainLooper()).idle();
        long homes = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeginHome).count();
        assertEquals(1, homes);
    }
}
