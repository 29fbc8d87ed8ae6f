/*
 * Checks JdtgAty against the server from OwnerSession.start. Taps on the order and food entries
 * start no activity, and the back entry finishes the screen.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The JD shop's pages need a JD sign-in, which this app has not: a tap opens none; back leaves the shop. */
@RunWith(HostRunner.class)
public class JdtgAtyTest {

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
    public void jdPagesStayClosedWithoutSignIn() {
        JdtgAty aty = Robolectric.buildActivity(JdtgAty.class).setup().get();

        OwnerSession.tap(aty.findViewById(R.id.jd_oder));
        OwnerSession.tap(aty.findViewById(R.id.jd_food));

        // Nothing has been taken from the started list, so a null here covers both taps.
        assertNull(shadowOf(aty).getNextStartedActivity());
        OwnerSession.tap(aty.findViewById(R.id.jd_black));
        assertTrue(aty.isFinishing());
    }
}
