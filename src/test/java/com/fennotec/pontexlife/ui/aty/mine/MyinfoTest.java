/*
 * Runs the profile, profile edit and feedback screens against OwnerSession's server, started fresh
 * before each test. Fields are read after waiting for one of them to fill. pointsToasts counts
 * reward toasts over everything the application has shown, so a second save that earns nothing
 * leaves the count unchanged.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My info: the profile page shows the owner's details from the server, "未填写" for the ones left empty; saving earns its points once.
 * Feedback: what the owner sends is listed as the owner's own, waiting for an answer. */
@RunWith(HostRunner.class)
public class MyinfoTest {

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
    public void theProfileShowsTheOwnersDetails() {
        MyinfoAty info = Robolectric.buildActivity(MyinfoAty.class).setup().get();
        TextView sex = info.findViewById(R.id.mysex);
        // Only the sex field is waited for; the others are read right after, so they must be
        // filled no later than it.
        OwnerSession.waitUntil(() -> "男".contentEquals(sex.getText()));
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.myphone)).getText().toString());
        assertEquals("1990-01-01", ((TextView) info.findViewById(R.id.myage)).getText().toString());
        assertEquals("示例业主", ((TextView) info.findViewById(R.id.mynikname)).getText().toString());
        // An empty profession on the server is shown as "未填写".
        assertEquals("未填写", ((TextView) info.findViewById(R.id.myprofession)).getText().toString());
    }

    /** Saves a new nickname, the incomplete profile's warning confirmed; the page closes once the server answers. */
    private static void saveNickname(String name) {
        MyinfoEditAty edit = Robolectric.buildActivity(MyinfoEditAty.class).setup().get();
        ((EditText) edit.findViewById(R.id.mynikname)).setText(name);
        OwnerSession.tap(edit.findViewById(R.id.saveinfo));
        // The latest dialog is the incomplete-profile warning; its dialog_cancel_btn is the button
        // that goes on with the save.
        OwnerSession.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn));
        // The edit page finishes only after the server has answered the save.
        OwnerSession.waitUntil(edit::isFinishing);
    }

    /**
     * Shown toasts pile up in the application's shadow, so this counts every one so far whose
     * custom toasttext view reads "获得30积分"; toasts without a view, or without that text view, are
     * skipped.
     */
    private static long pointsToasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().map(Toast::getView)
                .filter(v -> v != null && v.findViewById(R.id.toasttext) != null)
                .filter(v -> "获得30积分".contentEquals(((TextView) v.findViewById(R.id.toasttext)).getText())).count();
    }

    @Test
    public void savingTheProfileEarnsItsPointsOnce() {
        saveNickname("小张");
        assertEquals(1, pointsToasts());
        saveNickname("老张");
        // Still 1 after the second save: the reward toast was not shown again.
        assertEquals(1, pointsToasts());
    }

    @Test
    public void sentFeedbackIsListedAsPending() {
        MyFeedbackAty send = Robolectric.buildActivity(MyFeedbackAty.class).setup().get();
        OwnerSession.tap(send.findViewById(R.id.function_checx));
        ((EditText) send.findViewById(R.id.edit_feeb)).setText("电梯按钮失灵");
        OwnerSession.tap(send.findViewById(R.id.feebalck_sumbit));
        OwnerSession.waitUntil(send::isFinishing);

        ListView list = Robolectric.buildActivity(MyfeedbackListAty.class).setup().get().findViewById(R.id.base_list);
        // The adapter is set only once the list answer arrives.
        OwnerSession.waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a new row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("反馈内容:电梯按钮失灵", ((TextView) row.findViewById(R.id.m_phone)).getText().toString());
        // The new feedback has no answer yet, so its status reads "待处理".
        assertEquals("待处理", ((TextView) row.findViewById(R.id.m_reslt)).getText().toString());
    }
}
