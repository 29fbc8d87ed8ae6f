/*
 * Checks that the electricity item on BangfeeAty starts WebUtilityAty with a URL ending in the
 * logged-in owner's phone.
 */
package com.fennotec.pontexlife.ui.aty.service;

import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.nextStarted;
import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.web.WebUtilityAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Utility bills: the fee screen opens the pay page for the owner's phone. */
@RunWith(HostRunner.class)
public class UtilityFeesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceScreensSupport.startServer();
        ServiceScreensSupport.logInOwner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void electricityBillOpensThePayPageForThePhone() {
        BangfeeAty aty = Robolectric.buildActivity(BangfeeAty.class).setup().get();
        // No wait follows. The page must have started by the time the tap's looper run has ended.
        tap(aty.findViewById(R.id.elefeelayout));

        Intent page = nextStarted();
        assertEquals(WebUtilityAty.class.getName(), page.getComponent().getClassName());
        // The URL comes in the "tempUrl" extra, and the phone must be its last parameter.
        assertTrue(page.getStringExtra("tempUrl").endsWith("&phone=13800000001"));
    }
}
