package com.brirador.user;

import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** About and agreements: the version and the agreement links (8023) opened in the browser screen. */
@RunWith(HostRunner.class)
public class AboutActivityTest {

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
    public void showsVersionAndOpensTheUserAgreement() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V5.0.20240828", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());

        Intent[] opened = new Intent[1];
        // The tap is repeated on each poll until the application records an activity start.
        waitUntil(() -> {
            activity.findViewById(R.id.tv_user_agreement).performClick();
            opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return opened[0] != null;
        });
        assertEquals("com.brirador.common.ui.activity.BrowserActivity", opened[0].getComponent().getClassName());
        assertEquals(server.serverUrl().replace("/property-service/newseeserver/app/", "/files/agreement-1.html"),
                opened[0].getStringExtra("url"));
    }
}
