/*
 * Tests the network layer. Before each test, NDApi's singleton is pointed at a fresh StubServer on
 * a free port, and the server is stopped after the test, so every test talks to its own local
 * server. Tests call the service helpers MyinfoService and OwnerService directly. They then check
 * the parsed beans, the verdict of SystemUtils.validateData, and the toast it leaves when an
 * answer is refused or missing.
 */
package com.fennotec.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.model.OwnerMessageBean;
import com.fennotec.pontexlife.model.myinfo.GetMyinfoBean;
import com.fennotec.pontexlife.module.service.MyinfoService;
import com.fennotec.pontexlife.module.service.OwnerService;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.utils.SystemUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The older version's network: legacy (AES form) and gateway (JSON envelope) calls of its services to the stand-in. */
@RunWith(HostRunner.class)
public class NDApiTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick any free port. setServer must run after start so the base
        // URL carries the real port, which is read back through server.port().
        server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginThenMyInfoGoesThroughTheLegacyInterface() {
        // The profile call needs a logged-in session, so OwnerSession's SMS-code login runs first.
        // The refused-answer test below makes the same call without it.
        OwnerSession.logIn("13800000001");

        GetMyinfoBean me = MyinfoService.getMyinfo("13800000001");

        assertTrue(SystemUtils.validateData(me, AppMgr.getContext()));
        assertEquals("示例业主", me.getData().getNickName());
    }

    @Test
    public void ownerStatusGoesThroughTheGateway() throws Exception {
        OwnerMessageBean owner = OwnerService.getIsOwner(AppMgr.getContext(), new JSONObject().put("projectId", "101"));

        assertEquals("1", owner.getBody().getStatus());
    }

    @Test
    public void refusedAnswerIsNotValidAndShowsItsMessage() {
        // No login happens here, so the server refuses the call. The bean is still parsed and
        // non-null, but validateData rejects it and toasts the message the server returned.
        GetMyinfoBean me = MyinfoService.getMyinfo("13800000001");

        assertNotNull(me);
        assertFalse(SystemUtils.validateData(me, AppMgr.getContext()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noServerGivesNoAnswer() {
        // Loopback port 1 normally has no listener, so the connection fails and getMyinfo returns
        // null instead of a bean. validateData then toasts the network message.
        NDApi.getAPI().setServer("http://127.0.0.1:1");

        GetMyinfoBean me = MyinfoService.getMyinfo("13800000001");

        assertNull(me);
        assertFalse(SystemUtils.validateData(me, AppMgr.getContext()));
        assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
