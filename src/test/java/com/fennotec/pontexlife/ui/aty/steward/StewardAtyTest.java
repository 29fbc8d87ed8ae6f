/*
 * Checks the butler screen and the online consultation screen against the server that
 * OwnerSession.start returns; the server is stopped after each test. The first test waits for the
 * butler's name and buildings, then taps the content row to open the message board for staff id
 * s1. The second stops the server before the screen loads, so the tap starts nothing. The third
 * types a search term, reads the offered question from the popup, taps it and checks the two
 * messages that follow.
 */
package com.fennotec.pontexlife.ui.aty.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.widget.BasePopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The butler page shows the estate's butler for an owner and opens the message board with him; no answer, no butler; a consultation search, its picked question answered. */
@RunWith(HostRunner.class)
public class StewardAtyTest {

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
    public void ownerSeesTheButlerAndOpensHisMessageBoard() {
        StewardAty aty = Robolectric.buildActivity(StewardAty.class).setup().get();
        TextView name = aty.findViewById(R.id.tv_name);
        // The name is filled in once the server answers, so the test waits for it before reading
        // any other field.
        OwnerSession.waitUntil(() -> "李管家".equals(name.getText().toString()));
        assertEquals("管理楼栋:1栋、2栋", ((TextView) aty.findViewById(R.id.tv_desc)).getText().toString());

        OwnerSession.tap(aty.findViewById(R.id.rl_content_two));

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ButlerMessageAty.class.getName(), next.getComponent().getClassName());
        // The staff id "s1" from the server's butler record travels as the "staffId" extra, the
        // same id the consultation test opens with.
        assertEquals("s1", next.getStringExtra("staffId"));
    }

    @Test
    public void noServerAnswerLeavesNoButler() {
        // Stopping the server before the activity is built makes its butler request fail, so no
        // butler is ever stored.
        server.stop();

        StewardAty aty = Robolectric.buildActivity(StewardAty.class).setup().get();

        // The test waits for the failure toast so that the tap below happens after the failed
        // request has been handled.
        OwnerSession.waitUntil(() -> "网络不给力，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        OwnerSession.tap(aty.findViewById(R.id.rl_content_two));
        assertNull(shadowOf(aty).getNextStartedActivity());
        // With no butler the tap starts no activity and shows this toast instead.
        assertTrue(OwnerSession.toastShown("请稍等!管家正在路上飞奔"));
    }

    @Test
    public void aConsultationSearchOffersTheMatchingQuestionWhichATapSends() {
        OnlineConsultationAty aty = Robolectric.buildActivity(OnlineConsultationAty.class, new Intent().putExtra("staffId", "s1")).setup().get();
        ((EditText) aty.findViewById(R.id.et_submit)).setText("停车");
        // The popup is the activity's private popupWindow field, read by reflection.
        BasePopupWindow offer = ReflectionHelpers.getField(aty, "popupWindow");
        // The matching questions come from the server, so the test waits until the popup is
        // showing.
        OwnerSession.waitUntil(offer::isShowing);
        ViewGroup questions = (ViewGroup) offer.getContentView();
        // The search term matches exactly one question, one child view per question.
        assertEquals(1, questions.getChildCount());
        assertEquals("停车月卡怎么办理？", ((TextView) questions.getChildAt(0)).getText().toString());

        OwnerSession.tap(questions.getChildAt(0));
        RecyclerView messages = aty.findViewById(R.id.message_list);
        // Two items are expected: the question sent by the tap and the answer to it.
        OwnerSession.waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = messages.getAdapter();
        // The holders are created and bound by hand instead of laying out the list. Item 0's view
        // type has the user_msg text and item 1's has admin_msg.
        RecyclerView.ViewHolder sent = adapter.createViewHolder(messages, adapter.getItemViewType(0));
        adapter.bindViewHolder(sent, 0);
        assertEquals("停车月卡怎么办理？", ((TextView) sent.itemView.findViewById(R.id.user_msg)).getText().toString());
        RecyclerView.ViewHolder answer = adapter.createViewHolder(messages, adapter.getItemViewType(1));
        adapter.bindViewHolder(answer, 1);
        assertEquals("带行驶证到物业服务中心办理。", ((TextView) answer.itemView.findViewById(R.id.admin_msg)).getText().toString());
    }
}
