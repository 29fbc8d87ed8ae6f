/*
 * Drives BTRegisterActivity through Robolectric against a fresh stub server for each test. setUp
 * starts the server before it builds the activity, so the app's stored server URL already points
 * at that server, and tearDown stops it. One test fills in the phone, the SMS code, the password
 * and the agreement, then checks that the server accepts the new login. The other test checks that
 * a phone the server already knows gets a toast and no code.
 */
package com.brirador.user;

import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.BTRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** BT register: SMS code, password, agreement, then the account exists on the server. */
@RunWith(HostRunner.class)
public class BTRegisterActivityTest {

    private StubServer server;
    private BTRegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
        activity = Robolectric.buildActivity(BTRegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerCreatesTheAccount() throws Exception {
        type(R.id.et_phone, "13900000009");
        activity.findViewById(R.id.tv_send_code).performClick();
        // The server answers the send-code request on another thread. waitUntil pumps the main
        // looper until the view model holds a code, and the test then types that code back in as a
        // user would.
        waitUntil(() -> !activity.getViewModel().getMSmsCode().isEmpty());
        type(R.id.et_code, activity.getViewModel().getMSmsCode());
        type(R.id.et_password, "abc12345");
        activity.findViewById(R.id.iv_protocol).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        // The activity finishing marks the end of the registration. Only the login check against
        // the server shows that the account now exists there.
        waitUntil(activity::isFinishing);
        assertTrue(UserTestSupport.canLogIn(server, "13900000009", "abc12345"));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        type(R.id.et_phone, "13800000001");
        activity.findViewById(R.id.tv_send_code).performClick();

        // 13800000001 is the phone that loggedInAs2205 uses, so the server already has it
        // registered.
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getViewModel().getMSmsCode().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
