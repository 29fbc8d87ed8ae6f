package com.brirador.user;

import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brirador.common.global.LocalManager;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.BTPasswordResetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** BT reset password: SMS code first, then the new password twice. */
@RunWith(HostRunner.class)
public class BTPasswordResetActivityTest {

    private StubServer server;
    private BTPasswordResetActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
        activity = Robolectric.buildActivity(BTPasswordResetActivity.class).setup().get();
        type(R.id.et_phone, "13800000002");
        activity.findViewById(R.id.tv_send_code).performClick();
        waitUntil(() -> !activity.getViewModel().getMSmsCode().isEmpty());
        type(R.id.et_code, activity.getViewModel().getMSmsCode());
        // This first submit, made with the right code, moves the screen to the password step that
        // both tests use.
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetSetsTheNewPassword() throws Exception {
        // ll_password being shown proves the code step passed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_password).getVisibility());
        type(R.id.et_password, "newpass1");
        type(R.id.et_confirm_password, "newpass1");
        activity.findViewById(R.id.btn_submit).performClick();

        // The wait is needed because the answer arrives off the main thread; the new password is
        // then stored locally, with the phone as the user name.
        waitUntil(() -> "newpass1".equals(LocalManager.getInstance().getPassword()));
        assertEquals("13800000002", LocalManager.getInstance().getUsername());
        assertTrue(UserTestSupport.canLogIn(server, "13800000002", "newpass1"));
    }

    @Test
    public void differentConfirmationIsRefused() throws Exception {
        type(R.id.et_password, "newpass1");
        type(R.id.et_confirm_password, "newpass2");
        activity.findViewById(R.id.btn_submit).performClick();

        // The mismatch is caught on the screen, so the toast is there at once without a wait.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(UserTestSupport.canLogIn(server, "13800000002", "newpass1"));
    }
}
