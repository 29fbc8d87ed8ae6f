/*
 * Drives the vote and event fragments, hosted in a bare FragmentActivity, and the my-votes and
 * my-events screens against a stub server started for each test. List contents come from the
 * server, so each test waits for an adapter before reading rows. RecyclerView rows are read by
 * binding a holder directly, and ListView rows by populating the shadow. Signing up for an event
 * is done by fetching the event's page over HTTP and posting its form. Cancelling goes back
 * through the app's own confirm dialog.
 */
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
import com.fennotec.pontexlife.ui.aty.mine.NewMyActivityAty;
import com.fennotec.pontexlife.ui.aty.service.VoteAty;
import com.fennotec.pontexlife.ui.aty.vote.WanttoplayAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The estate's events, votes and surveys are listed for an owner, a vote opens its page, and a contest entered is
 * among my votes; an event signed up for on its page is among my events (我的活动) until its sign-up is cancelled.
 */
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
        // Three entries come back, and the contest sits at position 2, which the row lookups below
        // depend on.
        assertEquals(3, votes.getAdapter().getCount());
        // populateItems gives the ListView child views under Robolectric, so getChildAt can return
        // real rows; without it the list has no children.
        shadowOf(votes).populateItems();

        View contest = votes.getChildAt(2);
        assertEquals("萌宠摄影大赛", ((TextView) contest.findViewById(R.id.vote_title)).getText().toString());
        TextView enter = contest.findViewById(R.id.participating);
        assertEquals("我要参赛", enter.getText().toString());
        OwnerSession.tap(enter);

        // The tap must start WanttoplayAty with the contest's option id passed as a string extra
        // under "OptionIds".
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WanttoplayAty.class.getName(), next.getComponent().getClassName());
        assertEquals("803", next.getStringExtra("OptionIds"));
    }

    @Test
    public void theVoteScreenListsTheContestToEnter() {
        // Reaches the same contest row through the VoteAty activity instead of a hosted fragment.
        VoteAty aty = Robolectric.buildActivity(VoteAty.class).setup().get();
        ListView votes = aty.findViewById(R.id.vote_list);
        OwnerSession.waitUntil(() -> votes.getAdapter() != null);
        shadowOf(votes).populateItems();
        OwnerSession.tap(votes.getChildAt(2).findViewById(R.id.participating));
        assertEquals("803", shadowOf(aty).getNextStartedActivity().getStringExtra("OptionIds"));
    }

    /**
     * Starts an empty FragmentActivity and adds the fragment to its content frame with commitNow,
     * which runs the transaction at once, so the fragment's views exist when this method returns.
     */
    private static FragmentActivity host(androidx.fragment.app.Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void theEstatesEventsAreListed() {
        RecyclerView events = host(new AllActivityFragment()).findViewById(R.id.base_Recycler);
        OwnerSession.waitUntil(() -> events.getAdapter() != null);
        // Two events are listed; the first row's title and state are read from a holder bound by
        // row.
        assertEquals(2, events.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = row(events, 0);
        assertEquals("周末亲子烘焙课", ((TextView) row.itemView.findViewById(R.id.activity_title)).getText().toString());
        assertEquals("进行中", ((TextView) row.itemView.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void anEventSignedUpOnItsPageIsAmongMyEventsTillCancelled() throws Exception {
        // The controller is kept rather than just the activity, so the screen can be paused and
        // resumed after signing up. The test expects the resume to bring the new sign-up in.
        ActivityController<NewMyActivityAty> mine = Robolectric.buildActivity(NewMyActivityAty.class).setup();
        RecyclerView signedUp = mine.get().findViewById(R.id.base_trecycler);
        // Before the sign-up the owner has no events, and the list is expected to be hidden.
        OwnerSession.waitUntil(() -> signedUp.getVisibility() == View.GONE);

        FragmentActivity host = host(new AllActivityFragment());
        RecyclerView events = host.findViewById(R.id.base_Recycler);
        OwnerSession.waitUntil(() -> events.getAdapter() != null);
        // Tapping the first event starts a page whose URL travels in the "tempUrl" extra; signUp
        // posts that page's form, and the answer must report the sign-up.
        OwnerSession.tap(row(events, 0).itemView);
        assertTrue(signUp(shadowOf(host).getNextStartedActivity().getStringExtra("tempUrl")).contains("报名成功 · 已报名 7/20"));

        mine.pause().resume();
        OwnerSession.waitUntil(() -> signedUp.getAdapter() != null);
        assertEquals(1, signedUp.getAdapter().getItemCount());
        View event = row(signedUp, 0).itemView;
        assertEquals("周末亲子烘焙课", ((TextView) event.findViewById(R.id.activity_name)).getText().toString());
        assertEquals("活动时间:2026年12月19日-12月19日", ((TextView) event.findViewById(R.id.activity_time)).getText().toString());

        // Cancelling goes through a confirm dialog; after its ensure button, the list is expected
        // to hide again, as it was with no sign-ups.
        OwnerSession.tap(event.findViewById(R.id.cancel_pay));
        OwnerSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure_btn));
        OwnerSession.waitUntil(() -> signedUp.getVisibility() == View.GONE);
    }

    @Test
    public void anEventsPageClosesOnBackBeforeItHasLoaded() {
        FragmentActivity host = host(new AllActivityFragment());
        RecyclerView events = host.findViewById(R.id.base_Recycler);
        OwnerSession.waitUntil(() -> events.getAdapter() != null);
        OwnerSession.tap(row(events, 0).itemView);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        OwnerSession.tap(page.findViewById(R.id.btn_left));
        assertTrue(page.isFinishing());
    }

    /**
     * Creates and binds a holder without any layout, so row content can be read even when the
     * RecyclerView has no size or laid-out children. The holder is never attached to the list.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    /** Posts the form of the event's page, as its 我要报名 does; the answer's page. */
    private static String signUp(String pageUrl) throws Exception {
        // resolve turns the page URL into an absolute one against the API server. The result is
        // also the base that the form's action is resolved against below.
        URL url = new URL(NDApi.getAPI().resolve(pageUrl));
        String page;
        try (InputStream in = url.openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only the first action attribute in the page is used; the test fails if the page has
        // none.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find());
        StringBuilder form = new StringBuilder();
        // Collects every name/value attribute pair written in exactly this order and quoting,
        // URL-encoding each value and leaving names as they are. For example, name="a" value="x y"
        // followed by name="b" value="" gives a=x+y&b=.
        for (Matcher field = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(page); field.find(); ) {
            form.append(form.length() == 0 ? "" : "&").append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), "UTF-8"));
        }
        // new URL(url, action) resolves a relative action against the page's own address.
        // setDoOutput makes the connection send the body, which turns the request into a POST.
        HttpURLConnection post = (HttpURLConnection) new URL(url, action.group(1)).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // Reading the response completes the request, and its body is returned as text for the
        // caller to search.
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aVoteOpensThePageOfThatVote() throws Exception {
        FragmentActivity host = host(new VoteFragment());
        ListView votes = host.findViewById(R.id.vote_list);
        OwnerSession.waitUntil(() -> votes.getAdapter() != null);
        shadowOf(votes).populateItems();
        // Tapping the vote control in the first row starts a page carried in "tempUrl". The test
        // fetches that page itself and checks its heading.
        OwnerSession.tap(votes.getChildAt(0).findViewById(R.id.vote));

        String url = shadowOf(host).getNextStartedActivity().getStringExtra("tempUrl");
        try (InputStream in = new URL(NDApi.getAPI().resolve(url)).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>最美阳台评选</h1>"));
        }
    }

    @Test
    public void anEnteredContestIsAmongMyVotes() {
        // Enters the contest straight through the service before opening my votes; a return code
        // of "0" is taken as success.
        assertEquals("0", ParticpatService.GetParticpat("王五", "1001", "803", "爱猫人士", "101", null).getRetCode());

        MyVoteAty mine = Robolectric.buildActivity(MyVoteAty.class).setup().get();
        ListView list = mine.findViewById(R.id.my_vote_list);
        // The list has a header, so ListView wraps its adapter in a HeaderViewListAdapter. Waiting
        // for a wrapped adapter means the real data has arrived, and reading the wrapped one keeps
        // the header out of the count.
        OwnerSession.waitUntil(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null);
        android.widget.ListAdapter entered = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, entered.getCount());
        // getView builds the first row directly, without the list being laid out.
        assertEquals("萌宠摄影大赛", ((TextView) entered.getView(0, null, list).findViewById(R.id.vote_title)).getText().toString());
    }
}
