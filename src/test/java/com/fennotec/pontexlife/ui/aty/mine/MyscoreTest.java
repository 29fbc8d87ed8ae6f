package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;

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

/** J13 my points: the page shows the owner's total and each record from the server. */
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
        OwnerSession.waitUntil(() -> "120".contentEquals(score.getText()));
        assertEquals(2, ((ListView) page.findViewById(R.id.scorelist)).getAdapter().getCount());
    }
}
