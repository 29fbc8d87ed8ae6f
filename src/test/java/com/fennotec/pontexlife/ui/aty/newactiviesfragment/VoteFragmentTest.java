package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.vote.WanttoplayAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J11: the estate's votes and surveys are listed for an owner, and an open contest can be entered. */
@RunWith(HostRunner.class)
public class VoteFragmentTest {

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
    public void ownerEntersAnOpenContest() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VoteFragment()).commitNow();
        ListView votes = host.findViewById(R.id.vote_list);
        OwnerSession.waitUntil(() -> votes.getAdapter() != null);
        assertEquals(3, votes.getAdapter().getCount());
        shadowOf(votes).populateItems();

        View contest = votes.getChildAt(2);
        assertEquals("萌宠摄影大赛", ((TextView) contest.findViewById(R.id.vote_title)).getText().toString());
        TextView enter = contest.findViewById(R.id.participating);
        assertEquals("我要参赛", enter.getText().toString());
        OwnerSession.tap(enter);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WanttoplayAty.class.getName(), next.getComponent().getClassName());
        assertEquals("803", next.getStringExtra("OptionIds"));
    }
}
