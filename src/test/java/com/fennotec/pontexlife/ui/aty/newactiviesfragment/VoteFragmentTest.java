package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.service.vote.ParticpatService;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.mine.MyVoteAty;
import com.fennotec.pontexlife.ui.aty.vote.WanttoplayAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J11: the estate's events, votes and surveys are listed for an owner, a vote opens its page, and a contest entered is among my votes. */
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
        FragmentActivity host = host(new VoteFragment());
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

    private static FragmentActivity host(androidx.fragment.app.Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void theEstatesEventsAreListed() {
        RecyclerView events = host(new AllActivityFragment()).findViewById(R.id.base_Recycler);
        OwnerSession.waitUntil(() -> events.getAdapter() != null);
        RecyclerView.Adapter adapter = events.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(events, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("周末亲子烘焙课", ((TextView) row.itemView.findViewById(R.id.activity_title)).getText().toString());
        assertEquals("进行中", ((TextView) row.itemView.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void aVoteOpensThePageOfThatVote() throws Exception {
        FragmentActivity host = host(new VoteFragment());
        ListView votes = host.findViewById(R.id.vote_list);
        OwnerSession.waitUntil(() -> votes.getAdapter() != null);
        shadowOf(votes).populateItems();
        OwnerSession.tap(votes.getChildAt(0).findViewById(R.id.vote));

        String url = shadowOf(host).getNextStartedActivity().getStringExtra("tempUrl");
        try (InputStream in = new URL(NDApi.getAPI().resolve(url)).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>最美阳台评选</h1>"));
        }
    }

    @Test
    public void anEnteredContestIsAmongMyVotes() {
        assertEquals("0", ParticpatService.GetParticpat("王五", "1001", "803", "爱猫人士", "101", null).getRetCode());

        MyVoteAty mine = Robolectric.buildActivity(MyVoteAty.class).setup().get();
        ListView list = mine.findViewById(R.id.my_vote_list);
        OwnerSession.waitUntil(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null);
        android.widget.ListAdapter entered = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, entered.getCount());
        assertEquals("萌宠摄影大赛", ((TextView) entered.getView(0, null, list).findViewById(R.id.vote_title)).getText().toString());
    }
}
