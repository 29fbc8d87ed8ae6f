/*
 * Checks that a -998 answer ends the session: loadUserData fails with that code, the top
 * BrowserActivity finishes and the log-in screen is started. The second test shows that a known
 * owner's answer leaves the screen open. Each test starts its own server and a BrowserActivity as
 * the top screen.
 */
package com.brirador.common;

import static com.brirador.common.CommonTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.brirador.common.global.LocalManager;
import com.brirador.common.network.ApiException;
import com.brirador.common.network.ApiO2ORetrofit;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.UserTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Session expiry: a -998 answer closes the top screen and opens the log-in screen. */
@RunWith(HostRunner.class)
public class SessionExpiryTest {

    private StubServer server;
    private BrowserActivity top;

    @Before
    public void setUp() throws Exception {
        server = CommonTestSupport.startServer();
        // Built with no intent; it is the screen whose closing is checked.
        top = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void expiredSessionClosesTheTopScreenAndOpensLogin() throws Exception {
        // The account is deleted on the server (from another phone): the server no longer knows the logged-in owner.
        UserTestSupport.ask(server, "200116", "{\"OwnerID\":" + LocalManager.getInstance().getOwnerId() + "}");

        try {
            // Runs the suspend call to its end, so its failure surfaces here as an exception.
            CommonTestSupport.await(c -> ApiO2ORetrofit.INSTANCE.loadUserData(c));
            fail("an expired session must not give user data");
        } catch (Exception e) {
            // The cast also checks the failure type: anything other than ApiException fails the
            // test with a ClassCastException.
            assertEquals("-998", ((ApiException) e).getErrorCode());
        }

        waitUntil(top::isFinishing);
        assertEquals("com.brirador.user.ui.BTLoginActivity",
                shadowOf(top.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answerOfAKnownOwnerLeavesTheScreenOpen() throws Exception {
        CommonTestSupport.await(c -> ApiO2ORetrofit.INSTANCE.loadUserData(c));

        // Runs pending main-looper work first, so a close posted by the answer would show.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(top.isFinishing());
    }
}
