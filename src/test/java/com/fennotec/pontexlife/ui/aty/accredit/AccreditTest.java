/*
 * Tests granting other people access to the owner's house. For each test the owner is logged in
 * through OwnerSession against a fresh StubServer. AddAccreditAty then grants a person access, and
 * AccreditAty lists and removes grants. shownList builds a new list screen each time, so the list
 * reflects what the server holds at that moment. await spins the main looper while background
 * requests answer. One test logs in a second owner to show that grants belong to one owner.
 * Another stops the server partway through a delete to show that the person stays listed.
 */
package com.fennotec.pontexlife.ui.aty.accredit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.URLConfig;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** House access for family or tenants: adding a person to the owner's house, the phone check, removing one; another owner sees none of them. */
@RunWith(HostRunner.class)
public class AccreditTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap, then the main looper runs, as between two taps of a hand (ButterKnife's debouncing waits for it). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the condition, idling the main looper every 20 ms so callbacks from background
     * requests run, and fails after 30 seconds. Unlike OwnerSession.waitUntil, it does not idle
     * once more after the condition holds.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Does not wait for the request. Callers await isFinishing when they expect success, or check
     * right away when validation stops the submission first.
     */
    private static AddAccreditAty submit(String phone, String name) {
        AddAccreditAty add = Robolectric.buildActivity(AddAccreditAty.class).setup().get();
        ((EditText) add.findViewById(R.id.add_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.add_name)).setText(name);
        tap(add.findViewById(R.id.sumbit_accred));
        return add;
    }

    private static ListView shownList() {
        // A new AccreditAty loads its list from the server again on each call, so later calls see
        // the server's current state rather than an earlier screen's.
        ActivityController<AccreditAty> c = Robolectric.buildActivity(AccreditAty.class).setup();
        ListView list = c.get().findViewById(R.id.list_accredit);
        // The adapter is set only once the list answer arrives, so a non-null adapter means the
        // list has loaded.
        await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void anAddedFamilyMemberIsListed() {
        AddAccreditAty add = submit("13900000009", "李四");
        await(add::isFinishing);

        ListView list = shownList();
        // Exactly one grant is listed. Its row shows the name with the relation suffix, then the
        // phone, then the owner's house label.
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四(家人)", ((TextView) row.findViewById(R.id.accred_name)).getText().toString());
        assertEquals("13900000009", ((TextView) row.findViewById(R.id.accred_phone)).getText().toString());
        assertEquals("示例花园1-1-101", ((TextView) row.findViewById(R.id.accred_hose)).getText().toString());
    }

    @Test
    public void anotherOwnerSeesNoneOfTheGrants() {
        await(submit("13900000009", "李四")::isFinishing);
        // The second owner logs in by hand. The code is fetched from the same RANDOMCODE_URL
        // endpoint and read from data.validateCode.
        LogindialogAty login = Robolectric.buildActivity(LogindialogAty.class).setup().get();
        ((EditText) login.findViewById(R.id.phonenum)).setText("13800000004");
        Button getcode = login.findViewById(R.id.getcode);
        getcode.performClick();
        // The code button's label starts counting down once the code request is answered, which
        // marks the code as sent.
        await(() -> getcode.getText().toString().startsWith("获取验证码("));
        ParamBean param = new ParamBean();
        param.setparam("{\"phone\":\"13800000004\"}");
        HashMap<Object, Object> form = new HashMap<>();
        form.put("data", param.toString());
        String sms = NDApi.getAPI().postContentByHttpUrlConnection(URLConfig.RANDOMCODE_URL, form);
        ((EditText) login.findViewById(R.id.codeedit)).setText(JsonParser.parseString(sms).getAsJsonObject().getAsJsonObject("data").get("validateCode").getAsString());
        login.findViewById(R.id.loginbtn).performClick();
        // Login is complete once the saved house id switches to the second owner's house.
        await(() -> "2101".equals(NDSharedPref.getHouseId()));

        // The fresh list is fetched under the second owner's session and contains none of the
        // first owner's grants.
        assertEquals(0, shownList().getAdapter().getCount());
    }

    @Test
    public void aWrongPhoneIsRefusedBeforeAnythingIsSent() {
        // The phone number is one digit short, so the screen's own check rejects it and the screen
        // stays open.
        AddAccreditAty add = submit("1390000000", "李四");

        // The app's toast carries a custom view, so its text is read from the tips_msg TextView
        // rather than through getTextOfLatestToast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg);
        assertEquals("请输入正确的手机号", toast.getText().toString());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aRemovedPersonIsGoneFromTheServerToo() {
        await(submit("13900000009", "李四")::isFinishing);
        ListView list = shownList();
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.acced_delect));
        // Tapping delete only opens a NoticeDialog. The removal waits for the dialog's ensure
        // button.
        NoticeDialog confirm = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        tap(confirm.findViewById(R.id.dialog_ensure_btn));
        // The open list empties first. The next wait keeps reopening the screen until the server's
        // list is empty too, which shows the delete reached the server.
        await(() -> list.getAdapter().getCount() == 0);

        await(() -> shownList().getAdapter().getCount() == 0);
    }

    @Test
    public void aDeleteTheServerNeverGetsKeepsThePersonListed() {
        await(submit("13900000009", "李四")::isFinishing);
        ListView list = shownList();
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.acced_delect));
        // Stopping the server between opening the confirm dialog and confirming it makes the
        // delete request fail.
        server.stop();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ensure_btn));

        await(() -> "网络不给力，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the person is still listed, so the row is dropped only when the
        // server succeeds.
        assertEquals(1, list.getAdapter().getCount());
    }
}
