/*
 * Exercises the message centre, the update check and log-out against the server from
 * OwnerSession.start. waitFor polls every 20 ms for up to 30 s, idling the main looper on each
 * pass, for data that the replies bring in. Read state is checked through the counts that
 * NDSharedPref.getMessagesort holds, and MessageUtils.MessageNum refreshes them.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.message.AdminAty;
import com.fennotec.pontexlife.ui.aty.message.MessageAty;
import com.fennotec.pontexlife.utils.MessageUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/** The message centre and its unread counts, the version check and logging out. */
@RunWith(HostRunner.class)
public class SettingsAndMessagesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void messageCentreListsTheClassesAndOpensOne() throws Exception {
        MessageAty messages = Robolectric.buildActivity(MessageAty.class).setup().get();
        ListView list = messages.findViewById(R.id.message_list);
        // Five message classes are expected once the list loads.
        waitFor(() -> list.getAdapter().getCount() == 5);

        shadowOf(list).performItemClick(0);
        assertEquals(AdminAty.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingAClassMarksItsMessagesRead() throws Exception {
        MessageAty messages = Robolectric.buildActivity(MessageAty.class).setup().get();
        ListView list = messages.findViewById(R.id.message_list);
        // Both the list and an unread act count of "1" are awaited, so the later drop to "0" can
        // only come from opening a class.
        waitFor(() -> list.getAdapter().getCount() == 5 && "1".equals(NDSharedPref.getMessagesort().getActMsg()));

        // The class in row 2 is expected to be the one whose count getActMsg reports.
        shadowOf(list).performItemClick(2);
        Intent open = shadowOf(messages).getNextStartedActivity();
        Robolectric.buildActivity(AdminAty.class, open).setup();
        // Recounts the unread messages for the current owner and village, after AdminAty has
        // opened.
        MessageUtils.MessageNum(NDSharedPref.getOwnerid(), NDSharedPref.getVillageId());
        waitFor(() -> "0".equals(NDSharedPref.getMessagesort().getActMsg()));
        // Only the opened class's count changes; the system count stays at "1".
        assertEquals("1", NDSharedPref.getMessagesort().getSysMsg());
    }

    @Test
    public void checkingForUpdatesOffersTheNewReleaseWhoseDownloadOpensTheInstaller() throws Exception {
        SettingAty settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        settings.findViewById(R.id.checkupdate).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer's title must carry the new release's version.
        assertEquals("发现新版本 5.1", shadowOf(offer).getTitle().toString());

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The started activity must have the Android package archive MIME type, the type the
        // installer takes.
        assertEquals("application/vnd.android.package-archive", shadowOf(settings).getNextStartedActivity().getType());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToTheTabs() throws Exception {
        SettingAty settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        settings.findViewById(R.id.exit).performClick();
        // One looper run is enough for log-out, as it needs no server reply here.
        shadowOf(Looper.getMainLooper()).idle();

        // a request still in flight from the log-in may answer "登录已失效" after it, so the toast is looked for among those shown
        assertTrue(OwnerSession.toastShown("您已退出登录"));
        // The user is logged out, and the tabs screen is started again.
        assertFalse(SystemUtils.isLogined());
        assertEquals(PontexAty.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
