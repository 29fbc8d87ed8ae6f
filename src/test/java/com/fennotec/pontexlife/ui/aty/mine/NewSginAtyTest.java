/*
 * A single test signs in on NewSginAty against OwnerSession's server. It waits for the button
 * label, taps it, and sees the label and the total change from 120 to 125. It then calls
 * DaySginService and SignService directly to check the server's state after the sign-in.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.sign.RetunrnDatySginBean;
import com.fennotec.pontexlife.module.service.sign.DaySginService;
import com.fennotec.pontexlife.module.service.sign.SignService;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Daily sign-in: a sign-in adds the first day's points; the same day the popup is not offered and a second one is refused. */
@RunWith(HostRunner.class)
public class NewSginAtyTest {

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
    public void aSignInAddsPointsOnceADay() {
        NewSginAty aty = Robolectric.buildActivity(NewSginAty.class).setup().get();
        TextView sign = aty.findViewById(R.id.sgin);
        TextView points = aty.findViewById(R.id.thisintegral);
        // The sign-in prompt appears once the page's status request has been answered.
        OwnerSession.waitUntil(() -> "我要签到".contentEquals(sign.getText()));
        assertEquals("当前积分 120 分", points.getText().toString());

        OwnerSession.tap(sign);
        OwnerSession.waitUntil(() -> "已签到".contentEquals(sign.getText()));
        // The first day's sign-in adds 5: 120 + 5 = 125.
        assertEquals("当前积分 125 分", points.getText().toString());

        // These service calls return the server's answer directly, so no wait is needed.
        RetunrnDatySginBean today = DaySginService.getDaySgin();
        // getSignIn is "no" after today's sign-in, with the total at 125.
        assertEquals("no", today.getSignIn());
        assertEquals(125, today.getData().getPoints());
        // A second sign-in the same day is refused with this message.
        assertEquals("今天已经签到过了", SignService.getOwnerSign("13800000001").getRetMsg());
    }
}
