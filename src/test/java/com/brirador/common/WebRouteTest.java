/*
 * Hands WebRoute.startWebPage menu items from the server's menu list and checks where each one
 * leads. setUp loads the menus through loadMenuList and keeps the first component's items, and
 * menu() picks one by its tcode. Plain menus start a screen or the H5 container with the item's
 * URL and title. Menus needing certification are first checked against the stored house list: with
 * no house a confirm popup leads to the certification page, while a house under review gets only a
 * toast.
 */
package com.brirador.common;

import static com.brirador.common.CommonTestSupport.nextStarted;
import static com.brirador.common.CommonTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.brirador.common.bean.HouseBean;
import com.brirador.common.bean.home.ComponentBean;
import com.brirador.common.bean.home.Data;
import com.brirador.common.global.LocalManager;
import com.brirador.common.global.WebRoute;
import com.brirador.common.network.ApiO2ORetrofit;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.google.gson.Gson;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Menu dispatch: WebRoute.startWebPage on the Me menus the server sends, behind the certification gate. */
@RunWith(HostRunner.class)
public class WebRouteTest {

    private StubServer server;
    private BrowserActivity host;
    private List<Data> menus;

    @Before
    public void setUp() throws Exception {
        server = CommonTestSupport.startServer();
        // The activity the menus are opened from.
        host = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        List<ComponentBean> components = CommonTestSupport.await(c -> ApiO2ORetrofit.INSTANCE.loadMenuList(c));
        // menu() searches only the first component's items.
        menus = components.get(0).getData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Data menu(String tcode) {
        for (Data d : menus) if (tcode.equals(d.getTcode())) return d;
        // A tcode missing from the menus fails the test with that tcode as message.
        throw new AssertionError(tcode);
    }

    @Test
    public void aboutUsOpensTheAboutScreen() {
        WebRoute.INSTANCE.startWebPage(host, menu("ABOUT_US"));

        // Waits for the start rather than expecting it at once.
        waitUntil(() -> shadowOf(host.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.brirador.user.AboutActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void webMenuOpensItsPageInTheH5Container() {
        WebRoute.INSTANCE.startWebPage(host, menu("OWNER_POINT_SERVICE"));

        // Read with no wait: the container is started within startWebPage.
        Intent next = nextStarted();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The URL points at page.html?points on the test server, and the title comes from the menu
        // item.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith(CommonTestSupport.base(server) + "/files/page.html?points"));
        assertEquals("积分", next.getStringExtra("title"));
    }

    @Test
    public void menuNeedingCertificationWithoutAHouseAsksAndOpensTheCertificationPage() {
        // An empty house list means no certified house.
        LocalManager.getInstance().storeHouseInfoLIst(new java.util.ArrayList<>());

        WebRoute.INSTANCE.startWebPage(host, menu("ADDRESS"));

        // Nothing starts before the popup is confirmed.
        assertNull(shadowOf(host.getApplication()).peekNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ((ConfirmPopupView) content.getChildAt(0)).getConfirmTextView().performClick();
        // Confirming opens the certification page in the container, at a URL on the server under
        // O2OH5/.
        Intent next = nextStarted();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith(CommonTestSupport.base(server) + "/")
                && next.getStringExtra("url").contains("O2OH5/"));
    }

    @Test
    public void menuNeedingCertificationWhileItIsUnderReviewOnlySaysSo() {
        // One house at estate 101 with Status "0", which the gate treats as under review.
        HouseBean pending = new Gson().fromJson("{\"PrecinctID\":101,\"Status\":\"0\"}", HouseBean.class);
        LocalManager.getInstance().storeHouseInfoLIst(Collections.singletonList(pending));

        WebRoute.INSTANCE.startWebPage(host, menu("ADDRESS"));

        // No page opens; only the toast says the application is being reviewed.
        assertNull(shadowOf(host.getApplication()).peekNextStartedActivity());
        assertEquals("房屋认证申请审核中，请耐心等待~", ShadowToast.getTextOfLatestToast());
    }
}
