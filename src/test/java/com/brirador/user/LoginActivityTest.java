/*
 * Covers log-in on LoginActivity and sign-up on RegisterActivity, with a stub server started fresh
 * in setUp and stopped in tearDown. The log-in test types the credentials of an account the server
 * already holds, ticks the agreement box and waits for the login state to be stored. The register
 * test first gets a real SMS code from the server and passes it in through the start intent.
 */
package com.brirador.user;

import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Other flavours' log in and register: LoginActivity, RegisterActivity over UserRequester and DataRepository. */
@RunWith(HostRunner.class)
public class LoginActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginOpensMain() {
        // On this screen edit_main and edit_second take the phone and the password. On
        // RegisterActivity the same ids take the password and its confirmation.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_main)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.edit_second)).setText("abc12345");
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.tv_action_main).performClick();

        // Login completes when a background answer arrives, so the looper is pumped until
        // LocalManager records the login. Precinct 101 is the estate of owner 2205.
        waitUntil(() -> LocalManager.getInstance().getLoginStatus());
        assertEquals(101, LocalManager.getInstance().getPrecinctId());
        // getNextStartedActivity returns the intent that the login flow started after success. Its
        // component class name is then compared as a plain string.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brirador.main.ui.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void registerWithVerifiedCodeCreatesTheAccount() throws Exception {
        // smsCode asks the server for a type 1 code, the kind for a phone that is not yet
        // registered. The activity therefore starts with a code the server will accept. actionType
        // is set to 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("phone_number", "13900000008")
                .putExtra("verification_code", UserTestSupport.smsCode(server, "13900000008", 1))
                .putExtra("actionType", 1);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_main)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.edit_second)).setText("abc12345");
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.tv_action_main).performClick();

        // On success the activity finishes with RESULT_OK and puts the chosen password in its
        // result intent. The shadow exposes both once the activity has finished.
        waitUntil(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("abc12345", shadow.getResultIntent().getStringExtra("password"));
        assertTrue(UserTestSupport.canLogIn(server, "13900000008", "abc12345"));
    }
}
