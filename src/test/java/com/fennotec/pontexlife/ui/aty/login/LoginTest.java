/*
 * Runs the login screens against a new StubServer per test, with NDApi pointed at it. enter()
 * fills in the phone number, requests a code, waits for the countdown label, types the code and
 * taps login. The house test follows LogindialogAty to LoginAty to PontexAty and checks the ids
 * and token saved in NDSharedPref. The refusal tests check the toast and that no activity starts.
 */
package com.fennotec.pontexlife.ui.aty.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Log in with phone and SMS code; a phone with two houses chooses the house first. */
@RunWith(HostRunner.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Same polling as the start tests: main-looper tasks run between 20 ms sleeps, with an
     * AssertionError after 30 s.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A null code types OwnerSession.smsCode(phone); any other value is typed as given, which is
     * how the refusal test enters a wrong code.
     */
    private LogindialogAty enter(String phone, String code) throws Exception {
        LogindialogAty login = Robolectric.buildActivity(LogindialogAty.class).setup().get();
        ((EditText) login.findViewById(R.id.phonenum)).setText(phone);
        Button getcode = login.findViewById(R.id.getcode);
        getcode.performClick();
        // The label only switches to its "获取验证码(" countdown after the code request has been
        // handled, so the code is typed after the server was asked to send one.
        waitFor(() -> getcode.getText().toString().startsWith("获取验证码("));
        ((EditText) login.findViewById(R.id.codeedit)).setText(code == null ? OwnerSession.smsCode(phone) : code);
        login.findViewById(R.id.loginbtn).performClick();
        return login;
    }

    @Test
    public void smsCodeLogsInWithTheChosenHouse() throws Exception {
        LogindialogAty login = enter("13800000001", null);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent choose = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), choose.getComponent().getClassName());

        LoginAty loginAty = Robolectric.buildActivity(LoginAty.class, choose).setup().get();
        ListView houses = loginAty.findViewById(R.id.login_adr_list);
        // This phone has two houses on the server, so the choice screen lists two rows.
        assertEquals(2, houses.getAdapter().getCount());
        // Position 1 is the second house; the ids checked below, 1102 and 2205, are that house's.
        shadowOf(houses).performItemClick(1);
        loginAty.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(loginAty).peekNextStartedActivity() != null);

        assertEquals(PontexAty.class.getName(), shadowOf(loginAty).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1102", NDSharedPref.getHouseId());
        assertEquals("2205", NDSharedPref.getOwnerid());
        assertFalse(NDSharedPref.getToken().isEmpty());
    }

    /** The first-step screen (phone and code, then next step) sends them to the server; a known phone goes on to log in. */
    @Test
    public void firstStepChecksThePhoneAndCodeWithTheServer() throws Exception {
        LoginfirstAty first = Robolectric.buildActivity(LoginfirstAty.class).setup().get();
        ((EditText) first.findViewById(R.id.phonenum)).setText("13800000001");
        ((EditText) first.findViewById(R.id.codeedit)).setText(OwnerSession.smsCode("13800000001"));
        first.findViewById(R.id.nextstep).performClick();
        // The waiting dialog closes once the server answers; the screen then finishes after
        // starting LoginAty.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        waitFor(first::isFinishing);
        assertEquals(LoginAty.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndNothingOpens() throws Exception {
        LogindialogAty login = enter("13800000001", "000000x");
        // The toast carries the server's refusal message for the wrong code.
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        LogindialogAty login = Robolectric.buildActivity(LogindialogAty.class).setup().get();
        // With no phone typed, the check fails before any request, so the toast is already shown
        // without waiting.
        login.findViewById(R.id.loginbtn).performClick();
        // The toast uses a custom layout, so the message is read from its tips_msg view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg);
        assertEquals("手机号不能为空", text.getText().toString());
    }
}
