/*
 * Opens AnnumAty with the extras the home screen's notice entry sends and checks that its WebView
 * loaded the notice page. It then taps the right button and waits for the notice list to load from
 * a StubServer while the owner is logged in.
 */
package com.fennotec.pontexlife.ui.aty.annum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Notices: the home's 公告 opens the notice, and "更多" opens the drawer with the village's notices. */
@RunWith(HostRunner.class)
public class AnnumTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNoticeOpensAndMoreListsTheNotices() {
        // The extra keys, spelling included, must match the ones AnnumAty reads.
        Intent home = new Intent().putExtra("annumid", "b1").putExtra("posotion", "0"); // as DeginHome's 公告 sends it
        AnnumAty annum = Robolectric.buildActivity(AnnumAty.class, home).setup().get();
        assertTrue(shadowOf((WebView) annum.findViewById(R.id.annum_webview)).getLastLoadedUrl().contains("bulletinShow.shtml"));

        OwnerSession.tap(annum.findViewById(R.id.btn_right));
        ListView notices = annum.findViewById(R.id.annum_list);
        OwnerSession.waitUntil(() -> notices.getAdapter() != null);
        // The ListView wraps its adapter together with header and footer views, so the count is
        // taken from the wrapped adapter to leave those out.
        assertEquals(1, ((HeaderViewListAdapter) notices.getAdapter()).getWrappedAdapter().getCount());
    }
}
