package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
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

/** J13 my info: the profile page shows the owner's details from the server, "未填写" for the ones left empty; saving earns its points once. */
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
        OwnerSession.waitUntil(() -> "男".contentEquals(sex.getText()));
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.myphone)).getText().toString());
        assertEquals("1990-01-01", ((TextView) info.findViewById(R.id.myage)).getText().toString());
        assertEquals("示例业主", ((TextView) info.findViewById(R.id.mynikname)).getText().toString());
        assertEquals("未填写", ((TextView) info.findViewById(R.id.myprofession)).getText().toString());
    }

    /** Saves a new nickname, the incomplete profile's warning confirmed; the page closes once the server answers. */
    private static void saveNickname(String name) {
        MyinfoEditAty edit = Robolectric.buildActivity(MyinfoEditAty.class).setup().get();
        ((EditText) edit.findViewById(R.id.mynikname)).setText(name);
        OwnerSession.tap(edit.findViewById(R.id.saveinfo));
        OwnerSession.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn));
        OwnerSession.waitUntil(edit::isFinishing);
    }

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
        assertEquals(1, pointsToasts());
    }
}
