/*
 * Tests the app's WebView screens, with NDApi pointed at a local server started for each test.
 * Each test loads a page, then works on the shadowed WebView: it calls doAction on the
 * "webViewFuaction" JavaScript interface with JSON actions, hands URLs to the WebViewClient as if
 * they were tapped, and reads back the last loaded URL, headers and registered interface. The
 * tests check dialing and log-in actions and the points toasts. They also check that another
 * site's page gets no session token, cookie or bridge, that encoded link values pass through
 * unchanged, and that going back restores the bridge.
 */
package com.fennotec.pontexlife.ui.aty.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.monthly.MonthlyreportAty;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** The quarterly report and web pages, each with the JS bridge "webViewFuaction" for the app's own pages. */
@RunWith(HostRunner.class)
public class WebPagesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports for the API
        // address.
        server = StubServer.start(0);
        NDApi.getAPI().setServer("http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition and runs queued main-looper tasks between checks, so results posted from
     * background work get delivered. It fails with an AssertionError after 30 seconds. The 20 ms
     * sleep leaves background threads time to answer.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static WebView4JSFuaction bridge(WebView view) {
        // The cast result is null when no interface is registered under that name, which the
        // other-site tests assert.
        return (WebView4JSFuaction) shadowOf(view).getJavascriptInterface("webViewFuaction");
    }

    /**
     * A host other than the app's portal.example pages, used for every other-site case.
     */
    private static final String ELSEWHERE = "https://elsewhere.test/offer.html";

    /** A link tapped on the page, as the WebView hands it to its client. */
    private static WebResourceRequest link(String url) {
        // The request reports a main-frame GET made with a user gesture and no redirect, with null
        // headers. It feeds the WebResourceRequest overload of shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void quarterlyReportLoadsAndListsThePastOnes() throws Exception {
        // Both ids are saved before the activity is built, because the page URL is already loaded
        // when setup returns.
        NDSharedPref.setVillageId("101");
        NDSharedPref.saveMonthlyId("mr1");
        MonthlyreportAty report = Robolectric.buildActivity(MonthlyreportAty.class).setup().get();
        WebView page = report.findViewById(R.id.monthlyreport_webview);
        // The assertion checks only the path and the start of the data parameter, not the data's
        // value.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("monthReport/showMonthReport.shtml?data="));

        // btn_right asks the server for past reports. The list fills asynchronously, and the
        // server's answer holds one report.
        report.findViewById(R.id.btn_right).performClick();
        ListView past = report.findViewById(R.id.monthly_list);
        waitFor(() -> past.getAdapter() != null && past.getAdapter().getCount() == 1);
    }

    @Test
    public void pageDialsAndAsksForLogInThroughTheBridge() throws Exception {
        Intent open = new Intent().putExtra("tempUrl", "http://portal.example:81/wap_web/help.shtml");
        WebViewTempAty web = Robolectric.buildActivity(WebViewTempAty.class, open).setup().get();
        WebView page = web.findViewById(R.id.wv_webcontent);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://portal.example:81/wap_web/help.shtml"));

        // actionId 10 with a phone number and phoneType "0" should start a dial intent. The main
        // looper is idled in case the bridge posts its work to the main thread.
        bridge(page).doAction("{\"actionId\":10,\"phone\":\"4000000000\",\"phoneType\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // actionId 0 asks for log-in, which opens LogindialogAty.
        bridge(page).doAction("{\"actionId\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LogindialogAty.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsWithNoCountShowNoToastAndACountShowsIt() throws Exception {
        Intent open = new Intent().putExtra("tempUrl", "http://portal.example:81/wap_web/help.shtml");
        WebViewTempAty web = Robolectric.buildActivity(WebViewTempAty.class, open).setup().get();
        WebView page = web.findViewById(R.id.wv_webcontent);

        // A points action with no num and one with an empty num must both show no toast.
        bridge(page).doAction("{\"actionId\":20}");
        bridge(page).doAction("{\"actionId\":21,\"num\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OwnerSession.lastToast());

        // With num "5" the toast shows the number.
        bridge(page).doAction("{\"actionId\":20,\"num\":\"5\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获得5积分", OwnerSession.lastToast());
    }

    @Test
    public void aPageOfAnotherSiteOpensWithoutTheSessionTokenOrCookie() {
        // Logging in puts a token and cookie in NDSharedPref, which the own-site page must carry.
        OwnerSession.logIn("13800000001");
        WebViewTempAty own = Robolectric.buildActivity(WebViewTempAty.class,
                new Intent().putExtra("tempUrl", "http://portal.example:81/wap_web/help.shtml")).setup().get();
        WebView ownPage = own.findViewById(R.id.wv_webcontent);
        // On the app's own site the token goes both into the URL's query and into a "token"
        // header, next to the "Cookie" header.
        assertTrue(shadowOf(ownPage).getLastLoadedUrl().contains("&token=" + NDSharedPref.getToken()));
        assertEquals(NDSharedPref.getToken(), shadowOf(ownPage).getLastAdditionalHttpHeaders().get("token"));
        assertEquals(NDSharedPref.getCOOKIE(), shadowOf(ownPage).getLastAdditionalHttpHeaders().get("Cookie"));

        WebViewTempAty web = Robolectric.buildActivity(WebViewTempAty.class, new Intent().putExtra("tempUrl", ELSEWHERE)).setup().get();
        WebView page = web.findViewById(R.id.wv_webcontent);
        // The other site's URL is loaded exactly as given, with neither header.
        assertEquals(ELSEWHERE, shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(page).getLastAdditionalHttpHeaders().get("token"));
        assertNull(shadowOf(page).getLastAdditionalHttpHeaders().get("Cookie"));
    }

    @Test
    public void aLinkOpensWithItsEncodedValuesKept() {
        Intent open = new Intent().putExtra("tempUrl", "http://portal.example:81/wap_web/help.shtml");
        WebViewTempAty web = Robolectric.buildActivity(WebViewTempAty.class, open).setup().get();
        WebView page = web.findViewById(R.id.wv_webcontent);

        String link = "http://portal.example:81/wap_web/shop.shtml?name=A%26B&rate=100%25";
        // The String overload is used here. %26 and %25 must stay encoded in the started screen's
        // tempUrl: decoding A%26B would give A&B, which splits the query into two values.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);

        assertEquals(link, shadowOf(web).getNextStartedActivity().getStringExtra("tempUrl"));
    }

    @Test
    public void aLinkToAnotherSiteOpensWithoutTheBridgeAndBackGivesItToThePageAgain() {
        Intent open = new Intent().putExtra("tempUrl", "http://portal.example:81/wap_web/help.shtml");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView page = web.findViewById(R.id.wv);
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl()); // the shadow keeps no history of its own

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ELSEWHERE);
        // The other site's URL is pushed too, so going back has an entry to leave.
        shadowOf(page).pushEntryToHistory(ELSEWHERE);
        assertEquals(ELSEWHERE, shadowOf(page).getLastLoadedUrl());
        // While the other site is showing, no bridge is registered.
        assertNull(bridge(page));

        // btn_left goes back to the own page, which registers the bridge again.
        web.findViewById(R.id.btn_left).performClick();
        assertNotNull(bridge(page));
    }

    @Test
    public void onAPageThatOpensLinksInNewScreensALinkToAnotherSiteOpensInPlaceWithoutTheBridge() {
        // With isRefreshWebPage false on this page, an own-site link opens a new WebViewActivity,
        // while another site's link is loaded in the same view.
        Intent open = new Intent().putExtra("tempUrl", "http://portal.example:81/wap_web/esHomePage.shtml").putExtra("isRefreshWebPage", false);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView page = web.findViewById(R.id.wv);

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://portal.example:81/wap_web/news.shtml");
        assertEquals(WebViewActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ELSEWHERE);
        // No screen is started for the other site. It loads in place, and the bridge is removed.
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals(ELSEWHERE, shadowOf(page).getLastLoadedUrl());
        assertNull(bridge(page));
    }

    @Test
    public void aPayPageLinkToAnotherSiteOpensWithoutTheBridgeAndBackGivesItToThePageAgain() {
        Intent open = new Intent().putExtra("tempUrl", "http://portal.example:81/wap_web/help.shtml");
        WebUtilityAty web = Robolectric.buildActivity(WebUtilityAty.class, open).setup().get();
        WebView page = web.findViewById(R.id.tutorialView);
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());

        // WebUtilityAty's client is driven through the WebResourceRequest overload, built by link.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link(ELSEWHERE));
        shadowOf(page).pushEntryToHistory(ELSEWHERE);
        assertEquals(ELSEWHERE, shadowOf(page).getLastLoadedUrl());
        assertNull(bridge(page));

        web.findViewById(R.id.btn_left).performClick();
        assertNotNull(bridge(page));
    }
}
