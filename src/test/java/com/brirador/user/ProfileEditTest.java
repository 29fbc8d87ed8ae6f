/*
 * Tests the profile edit screens against a stub server. Each test starts the server fresh and logs
 * in as owner 2205 before it builds an activity. Each test fills the screen's fields and taps the
 * title bar's right action. It then checks both local state in LocalManager and what the server
 * now holds or accepts.
 */
package com.brirador.user;

import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Personal info edits: nickname (8017), password (8007), phone number (8004, 8025). */
@RunWith(HostRunner.class)
public class ProfileEditTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
        UserTestSupport.loggedInAs2205();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_nick_name)).setText("新昵称");
        // On each of these screens, tv_page_right is the action that saves.
        activity.findViewById(R.id.tv_page_right).performClick();

        waitUntil(activity::isFinishing);
        // The new nickname is returned to the caller in the result intent. It is also stored on
        // the server, which a direct query reads back.
        assertEquals("新昵称", shadowOf(activity).getResultIntent().getStringExtra("nick_name"));
        assertEquals("新昵称", UserTestSupport.ask(server, "8016", "{\"OwnerID\":2205,\"PrecinctID\":101}")
                .getAsJsonArray("Record").get(0).getAsJsonObject().get("NickName").getAsString());
    }

    /**
     * Opens a fresh PasswordResetActivity and types the old password and then the new one twice,
     * so the confirmation always matches. It then submits, and callers check the toast or the
     * server afterwards.
     */
    private PasswordResetActivity passwordChange(String oldPassword, String newPassword) {
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_password_edit)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.et_new_password_edit)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.et_confirm_password_edit)).setText(newPassword);
        activity.findViewById(R.id.tv_page_right).performClick();
        return activity;
    }

    @Test
    public void passwordIsChanged() throws Exception {
        passwordChange("abc12345", "newpass1");

        // Both the local copy in LocalManager and the server must end up holding the new password.
        waitUntil(() -> "newpass1".equals(LocalManager.getInstance().getPassword()));
        assertTrue(UserTestSupport.canLogIn(server, "13800000001", "newpass1"));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndANewOne() throws Exception {
        // A wrong old password, and a new password equal to the old one, are each refused with a
        // toast straight away, so no waiting is needed. The final login check shows the server
        // password did not change.
        passwordChange("abc99999", "newpass1");
        assertEquals("原密码输入有误", ShadowToast.getTextOfLatestToast());

        passwordChange("abc12345", "abc12345");
        assertEquals("新密码不能和旧密码相同", ShadowToast.getTextOfLatestToast());
        assertTrue(UserTestSupport.canLogIn(server, "13800000001", "abc12345"));
    }

    @Test
    public void phoneNumberIsChanged() throws Exception {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_input_new)).setText("13900000007");
        activity.findViewById(R.id.user_get_checkcode).performClick();
        // The SMS code arrives on another thread, as on the register screen, and is read from the
        // view model once it is set.
        waitUntil(() -> !activity.getViewModel().getMSmsCode().isEmpty());
        ((EditText) activity.findViewById(R.id.phone_input_checkcode)).setText(activity.getViewModel().getMSmsCode());
        activity.findViewById(R.id.tv_page_right).performClick();

        waitUntil(activity::isFinishing);
        // After the change, the local username and the server login both follow the new number,
        // and the old number no longer logs in.
        assertEquals("13900000007", LocalManager.getInstance().getUsername());
        assertTrue(UserTestSupport.canLogIn(server, "13900000007", "abc12345"));
        assertFalse(UserTestSupport.canLogIn(server, "13800000001", "abc12345"));
    }
}
