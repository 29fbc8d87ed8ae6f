/*
 * Runs MyscoreAty against OwnerSession's server, started fresh before each test. One test waits
 * for the total and counts the records list. The other types codes into the dialog opened from
 * scoreconversion: an unknown code keeps the dialog open, while a valid one closes it and adds its
 * points.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My points: the page shows the owner's total and each record from the server; a points code adds its points once, an unknown one is refused. */
@RunWith(HostRunner.class)
public class MyscoreTest {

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
    public void thePointsPageShowsTheTotalAndTheRecords() {
        MyscoreAty page = Robolectric.buildActivity(MyscoreAty.class).setup().get();
        TextView score = page.findViewById(R.id.score);
        // The total of 120 comes from the server, so it is waited for; the record list is read
        // only afterwards.
        OwnerSession.waitUntil(() -> "120".contentEquals(score.getText()));
        assertEquals(2, ((ListView) page.findViewById(R.id.scorelist)).getAdapter().getCount());
    }

    @Test
    public void aPointsCodeAddsItsPointsAndAnUnknownCodeIsRefused() {
        MyscoreAty page = Robolectric.buildActivity(MyscoreAty.class).setup().get();
        OwnerSession.tap(page.findViewById(R.id.scoreconversion));
        // The tap opens the redeem dialog, which is the latest dialog.
        Dialog redeem = ShadowDialog.getLatestDialog();
        EditText code = redeem.findViewById(R.id.edittext);

        code.setText("JF0000X");
        OwnerSession.tap(redeem.findViewById(R.id.dialog_ensure_btn));
        OwnerSession.waitUntil(() -> OwnerSession.toastShown("兑换码无效"));
        // The dialog stays open after a refusal, so the same field takes the next code.
        assertTrue(redeem.isShowing());

        code.setText("JF2026A");
        OwnerSession.tap(redeem.findViewById(R.id.dialog_ensure_btn));
        OwnerSession.waitUntil(() -> !redeem.isShowing());
        // A new page is built so the total is fetched again: 120 before, plus the code's 50, gives
        // 170.
        TextView score = Robolectric.buildActivity(MyscoreAty.class).setup().get().findViewById(R.id.score);
        OwnerSession.waitUntil(() -> "170".contentEquals(score.getText()));
    }
}
