/*
 * Drives the community screens under Robolectric against a StubServer that OwnerSession starts for
 * each test, checking both what the screens show and what the server then holds. Each test builds
 * activities with Robolectric, types into or taps their views, and uses waitFor to run the main
 * looper until the server's asynchronous answer has changed the screen. toast() reads back the
 * message a step showed. Intents captured with shadowOf(...).getNextStartedActivity() are fed into
 * the next activity, so a test follows the app's own navigation from screen to screen. setUp must
 * run before any screen is built, and tearDown stops the server.
 */
package com.fennotec.pontexlife.ui.aty.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.MainAty;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnBaseTabBean;
import com.fennotec.pontexlife.model.community.ReturnCmMoreBean;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.adapter.BasePagerAdapter;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The community network: creating a group, its rules, and a post's comments, on the server stand-in. */
@RunWith(HostRunner.class)
public class CommunityTest {

    /**
     * Replaced in every setUp and stopped in tearDown, so each test talks to its own server
     * instance.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start(); // owner 13800000001: the network's user 2205, village 101
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition every 20 ms and runs all pending main-looper work before each sleep, so
     * results that network threads post back to the UI can land. After 30 000 ms it throws
     * AssertionError, so a screen that never reaches the state fails the test instead of hanging
     * it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Without this idle, posted results would stay queued on the main looper and the
            // condition could never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The latest toast's text: the older version's toasts show it in their own view. */
    private static String toast() {
        // Null-safe chain: if no toast has been shown, or the toast has no view, view stays null
        // and the plain toast text is used below.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // A custom toast holds its message in R.id.tips_msg. A view without that id leaves text
        // null.
        TextView text = view == null ? null : view.findViewById(R.id.tips_msg);
        // For example, a custom toast whose tips_msg reads "创建成功" returns that text, and a toast
        // made with plain text returns that text through ShadowToast.
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /**
     * Types all three fields of the create-group form, taps confirm and idles once, so any
     * validation toast the click raises is readable on return. A server request started by the
     * click may still be running.
     */
    private static void fill(Activity a, String name, String intro, String reason) {
        ((EditText) a.findViewById(R.id.cm_name)).setText(name);
        ((EditText) a.findViewById(R.id.cm_introduction)).setText(intro);
        ((EditText) a.findViewById(R.id.cm_reason)).setText(reason);
        a.findViewById(R.id.cm_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createdGroupOpensTheSuccessPageAndIsJoined() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before fill types into them.
        CreateCommunityAty create = Robolectric.buildActivity(CreateCommunityAty.class).setup().get();

        fill(create, "读书会", "每周日下午在会所读书交流", "喜欢读书");
        // The screen finishes only after the create request comes back, so finishing marks the end
        // of the round trip.
        waitFor(create::isFinishing);

        // This is the intent the screen launched as it finished, and its component must be the
        // success page.
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(CreateSuccessfulAty.class.getName(), next.getComponent().getClassName());
        assertEquals("创建成功", toast());
        // Asks the server directly, so the check covers what was stored and not only what the
        // screen showed.
        ReturnCmMoreBean groups = CommunityService.More();
        ReturnBaseTabBean.DataBean.TfFlockBean made = null;
        // Keeps the last group with the new name. Its member count of "1" and its admin id show
        // that the creator joined the group and runs it.
        for (ReturnBaseTabBean.DataBean.TfFlockBean g : groups.getData().getList()) {
            if ("读书会".equals(g.getFname())) made = g;
        }
        assertEquals("1", made.getFlockUserCount());
        assertEquals("2205", made.getFlockadmin());
    }

    @Test
    public void groupFormRefusesMissingOrShortFieldsWithoutAsking() {
        CreateCommunityAty create = Robolectric.buildActivity(CreateCommunityAty.class).setup().get();
        // Counted before any submission, so the last assertion can show that none of the three
        // refused forms added a group.
        int before = CommunityService.More().getData().getList().size();

        // Each fill breaks one rule while the other fields stay valid: an empty name, then a
        // one-character name, then an introduction of 4 characters, which is under the 10 that the
        // message names.
        fill(create, "", "每周日下午在会所读书交流", "喜欢读书");
        assertEquals("请输入社群名称", toast());
        fill(create, "读", "每周日下午在会所读书交流", "喜欢读书");
        assertEquals("社群名最少2个字", toast());
        fill(create, "读书会", "每周读书", "喜欢读书");
        assertEquals("社群简介最少10个字", toast());

        // No activity was started and the server's group count is unchanged, so validation stops
        // each form before any request.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertEquals(before, CommunityService.More().getData().getList().size());
    }

    /**
     * Opens the join screen for the given group with a fixed reason and submits it. The request
     * runs asynchronously, so callers wait on a toast or on the screen finishing.
     */
    private static Activity apply(String flockId) {
        Activity a = Robolectric.buildActivity(ComApplyToJoinAty.class,
                new Intent().putExtra("flockId", flockId).putExtra("info", "简介")).setup().get();
        ((EditText) a.findViewById(R.id.apply_reson)).setText("我是邻居");
        a.findViewById(R.id.apply_confirm).performClick();
        return a;
    }

    @Test
    public void joiningAnOpenGroupIsAtOnceAReviewedOneAwaitsAndAMemberIsRefused() throws Exception {
        // The logged-in owner is already a member of f1, so the request is refused with a toast
        // and the screen stays open.
        Activity refused = apply("f1");
        waitFor(() -> "您已在该社群中".equals(toast()));
        assertTrue(!refused.isFinishing());

        // f2 is a group that reviews requests: the screen finishes and opens the success page for
        // a pending application.
        Activity reviewed = apply("f2");
        waitFor(reviewed::isFinishing);
        assertEquals(CreateSuccessfulAty.class.getName(), shadowOf(reviewed).getNextStartedActivity().getComponent().getClassName());

        // Logs in as another owner who is not in f1, so the same open group now admits the request
        // at once.
        OwnerSession.logIn("13800000003");
        Activity open = apply("f1");
        waitFor(open::isFinishing);
        assertEquals("恭喜您加入成功", toast());
        // An immediate join shows only a toast and starts no success page, unlike the reviewed
        // case above.
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void postCommentIsSentAndTheListReloads() throws Exception {
        // The screen loads post p1 and its comments from the server, with postColumn passed
        // alongside.
        Activity post = Robolectric.buildActivity(PostDetailsAty.class,
                new Intent().putExtra("postId", "p1").putExtra("postColumn", "1")).setup().get();
        RecyclerView comments = post.findViewById(R.id.post_comments);
        // p1 starts with one comment on the server, so a count of 1 marks the first load as done.
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        // Sending with an empty box is refused on the spot with a toast.
        post.findViewById(R.id.post_comment_send).performClick();
        assertEquals("请输入评论内容", toast());
        ((TextView) post.findViewById(R.id.post_comment_edit)).setText("我也去");
        post.findViewById(R.id.post_comment_send).performClick();
        // A second row appears only once the comment has been accepted and the list has loaded
        // again.
        waitFor(() -> comments.getAdapter().getItemCount() == 2);

        assertEquals("评论成功", toast());
        // The edit box is cleared after a successful send.
        assertTrue(((TextView) post.findViewById(R.id.post_comment_edit)).getText().toString().isEmpty());
    }
    @Test
    public void theCommunityTabShowsItsNoticeOnFirstUseOnly() {
        // The home screen's tab row is read through its private field tabLayout, and child 3 is
        // the community tab.
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ViewGroup tabs = ReflectionHelpers.getField(main, "tabLayout");
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the home page's lottery dialog may answer later and stand on top
        NoticeDialog notice = (NoticeDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof NoticeDialog).reduce((a, b) -> b).get();
        // The last NoticeDialog shown is the one taken, so an earlier NoticeDialog on the home
        // page is not mistaken for the community notice.
        assertTrue(notice.isShowing());
        // Exactly one dialog so far carries the community notice text.
        assertEquals(1, communityNotices(main));
        // Dismisses the notice through its exit view before a second home screen is opened.
        notice.findViewById(R.id.exit).performClick();

        // A fresh MainAty in the same test. Because getShownDialogs still counts the dialog shown
        // above, a count of 1 means this visit added no new notice.
        MainAty again = Robolectric.buildActivity(MainAty.class).setup().get();
        ((ViewGroup) ReflectionHelpers.getField(again, "tabLayout")).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, communityNotices(again));
    }

    /**
     * Counts every dialog shown so far in the test whose R.id.message text equals the notice
     * string. The instanceof check skips dialogs without such a TextView, including a null lookup.
     */
    private static long communityNotices(Activity a) {
        String text = a.getString(R.string.comunity_data);
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.message) instanceof TextView
                && text.equals(((TextView) d.findViewById(R.id.message)).getText().toString())).count();
    }

    @Test
    public void aGroupsMembersAndTheMoreGroupsPageList() throws Exception {
        // The group page takes its id under the key flockIds. Its name field filling in marks the
        // server answer as applied.
        Activity detail = Robolectric.buildActivity(MembersCommunityDetailAty.class, new Intent().putExtra("flockIds", "f1")).setup().get();
        waitFor(() -> !((TextView) detail.findViewById(R.id.cm_name)).getText().toString().isEmpty());
        // Tapping the member count starts the member list, and its intent carries the members as a
        // serializable list under allnum.
        OwnerSession.tap(detail.findViewById(R.id.all_num));
        Intent all = shadowOf(detail).getNextStartedActivity();
        Activity members = Robolectric.buildActivity(MembersCommunityAty.class, all).setup().get();
        RecyclerView list = members.findViewById(R.id.base_trecycler);
        // The adapter has one row for each member passed in the intent.
        assertEquals(((java.util.List<?>) all.getSerializableExtra("allnum")).size(), list.getAdapter().getItemCount());
        // measure and layout at 480×800 make the RecyclerView create row views. Without them
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The first row carries the owner label "群主".
        assertEquals("群主", ((TextView) list.getChildAt(0).findViewById(R.id.title_item)).getText().toString());

        Activity more = Robolectric.buildActivity(CommunityMoreAty.class).setup().get();
        RecyclerView groups = more.findViewById(R.id.base_trecycler);
        // Waits until more than one group row is in the adapter before laying the list out.
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1);
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 800);
        assertTrue(groups.getChildAt(0).findViewById(R.id.title_item) != null);
    }

    @Test
    public void myCommunityListsMyPosts() throws Exception {
        // Built with no intent extras, so it shows the logged-in owner's page, and the server
        // holds one post there.
        Activity mine = Robolectric.buildActivity(CommunityMineAty.class).setup().get();
        RecyclerView posts = mine.findViewById(R.id.base_Recycler);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        posts.measure(0, 0);
        posts.layout(0, 0, 480, 800);
        // After layout exactly one row view is bound.
        assertTrue(posts.getChildCount() == 1);
    }

    @Test
    public void aNeighboursBoardOpensFromTheirPostAndListsANewMessage() throws Exception {
        // Opens the community tab on the home screen. Its ViewPager gets an adapter once the tab's
        // content has loaded.
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ((ViewGroup) ReflectionHelpers.getField(main, "tabLayout")).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.c_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        ((TabLayout) ((View) pager.getParent()).findViewById(R.id.communtiy_tab)).getTabAt(1).view.performClick(); // 邻里互动
        // getItem(1) is the fragment behind the tab chosen just above.
        Fragment neighbours = ((BasePagerAdapter<?>) pager.getAdapter()).getItem(1);
        // A one-element array lets the lambda hand the found list out, since the locals it
        // captures must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the tab asks for its posts after 100 ms
            // The fragment's view may not exist yet, and a null view keeps the loop waiting.
            list[0] = neighbours.getView() == null ? null : neighbours.getView().findViewById(R.id.communtiy_list);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        RecyclerView posts = list[0];
        posts.measure(0, 0);
        posts.layout(0, 0, 480, 800);
        // Clears earlier launches, so the next started activity read is the one caused by the
        // picture tap.
        shadowOf(main).clearNextStartedActivities();
        // Tapping the first post's picture opens its author's page.
        OwnerSession.tap(posts.getChildAt(0).findViewById(R.id.ni_pic));

        Intent page = shadowOf(main).getNextStartedActivity();
        // The post's author is user 2207, not the logged-in owner.
        assertEquals("2207", page.getStringExtra("userid"));
        // The same screen used for the owner's own page, this time given another user's id.
        Activity neighbour = Robolectric.buildActivity(CommunityMineAty.class, page).setup().get();
        OwnerSession.tap(neighbour.findViewById(R.id.cm_message_layout));
        // Kept as a controller so the board can be paused and resumed later.
        ActivityController<LeaveMessageAty> board = Robolectric.buildActivity(LeaveMessageAty.class, shadowOf(neighbour).getNextStartedActivity()).setup();
        // Looked up before writing, so the same list can be checked after the board loads again.
        RecyclerView messages = board.get().findViewById(R.id.base_trecycler);
        OwnerSession.tap(board.get().findViewById(R.id.text_right));
        Activity write = Robolectric.buildActivity(EditLeaveMessageAty.class, shadowOf(board.get()).getNextStartedActivity()).setup().get();
        // Submitting an empty message is refused with a toast.
        OwnerSession.tap(write.findViewById(R.id.text_right));
        assertEquals("请输入留言", toast());
        ((EditText) write.findViewById(R.id.edit_msg)).setText("周末一起下棋");
        OwnerSession.tap(write.findViewById(R.id.text_right));
        // The edit screen finishes once the message is accepted.
        waitFor(write::isFinishing);

        // Pause then resume stands for returning to the board, and the new message is expected
        // only after that.
        board.pause().resume();
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        messages.measure(0, 0);
        messages.layout(0, 0, 480, 800);
        assertEquals("周末一起下棋", ((TextView) messages.getChildAt(0).findViewById(R.id.post_maintext)).getText().toString());
    }
}
