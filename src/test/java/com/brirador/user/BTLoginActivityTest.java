package com.brirador.user;

import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.BTLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** BT log in: by password or by SMS code, then main or the estate choice. */
@RunWith(HostRunner.class)
public class BTLoginActivityTest {

    private StubServer server;
    private BTLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
        activity = Robolectric.buildActivity(BTLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Intent nextStarted() {
        // Reads from the application's shadow, so a start made from any context is seen; each read
        // takes the intent out, so it is read once per start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void passwordLoginOfOwnerWithEstateOpensMain() {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_code, "abc12345");
        // iv_protocol ticks the agreement; without it, submit stops at the agreement toast, as the
        // last test shows.
        activity.findViewById(R.id.iv_protocol).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        waitUntil(() -> LocalManager.getInstance().getLoginStatus());
        assertEquals(101, LocalManager.getInstance().getPrecinctId());
        assertEquals("abc12345", LocalManager.getInstance().getPassword());
        assertEquals("com.brirador.main.ui.MainActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void smsLoginOfOwnerWithoutEstateOpensCityChoice() {
        // tv_login switches to SMS-code log-in, and the same et_code field then takes the code.
        activity.findViewById(R.id.tv_login).performClick();
        type(R.id.et_phone, "13800000002");
        activity.findViewById(R.id.tv_send_code).performClick();
        waitUntil(() -> !activity.getViewModel().getMSmsCode().isEmpty());
        type(R.id.et_code, activity.getViewModel().getMSmsCode());
        activity.findViewById(R.id.iv_protocol).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        waitUntil(() -> LocalManager.getInstance().getLoginStatus());
        Intent next = nextStarted();
        assertEquals("com.brirador.home.myhouse.CitySelectActivity", next.getComponent().getClassName());
        // The city choice is started with fromLoginPage set to true.
        assertTrue(next.getBooleanExtra("fromLoginPage", false));
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_code, "wrong123");
        activity.findViewById(R.id.iv_protocol).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        // The toast carries the server's message, and it is waited for because the answer comes
        // off the main thread.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LocalManager.getInstance().getLoginStatus());
    }

    @Test
    public void fieldsAndAgreementAreCheckedBeforeAnyCall() {
        activity.findViewById(R.id.btn_submit).performClick();
        // With the phone empty, the phone check fails first.
        assertEquals(activity.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "13800000001");
        // abc12 has five characters, so the length check fails next.
        type(R.id.et_code, "abc12");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.common_password_input_length), ShadowToast.getTextOfLatestToast());

        type(R.id.et_code, "abc12345");
        // Both fields are now valid but the agreement is unticked, so that check fails last.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.common_agree_service_protocol), ShadowToast.getTextOfLatestToast());
        // None of the three taps started a screen.
        assertNull(nextStarted());
    }
}
