/*
 * Tests the share screens against a stub server: the record screen must list one masked signup,
 * and the WeChat share must carry the invitation code of whoever is logged in at that moment.
 * setUp starts the server, points NDApi at its local port and logs in before any activity is
 * built. tearDown stops the server.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My share: the invitation carries the code of the user logged in; its "share" opens the record of the people who signed up with it. */
@RunWith(HostRunner.class)
public class ShareRecordTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The API base becomes the loopback address with the port the server reports, so every
        // request from the screens reaches the stub.
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
        OwnerSession.logIn("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShareRecordListsWhoSignedUpWithTheInvitation() throws Exception {
        ShareRecordAty record = Robolectric.buildActivity(ShareRecordAty.class).setup().get();
        ListView list = record.findViewById(R.id.share_record_list);
        // Polls for up to 30 seconds of wall time, idling the main looper each round so results
        // posted back to the main thread are delivered. The 20 ms sleep gives background work time
        // to answer. If the list is still empty at the deadline, the count assertion fails instead
        // of hanging.
        long end = System.currentTimeMillis() + 30_000;
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getCount());
        // Each row is one string: the phone with its middle four digits masked, four spaces, then
        // the date.
        assertEquals("138****0003    2026-12-01", list.getAdapter().getItem(0));
    }

    @Test
    public void theInvitationSharedCarriesTheCodeOfWhoeverIsLoggedInNow() {
        // Registers a package under WeChat's package name in the shadow package manager, so a
        // lookup for the installed app finds it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = SHARE_MEDIA.WEIXIN.getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        assertTrue(shareToWeChat().endsWith("?iiuv=BT2205"));
        // A fresh share screen is built after logging in as another number, so the second check
        // shows the code is taken at share time.
        OwnerSession.logIn("13800000004");
        assertTrue(shareToWeChat().endsWith("?iiuv=BT2208"));
    }

    /**
     * Builds a new MyShareAty on each call, taps its WeChat button and returns the EXTRA_TEXT of
     * the intent it started. getNextStartedActivity consumes that intent, and a null pointer is
     * thrown if nothing was started.
     */
    private static String shareToWeChat() {
        MyShareAty share = Robolectric.buildActivity(MyShareAty.class).setup().get();
        OwnerSession.tap(share.findViewById(R.id.weixin));
        return shadowOf(share).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
    }
}
