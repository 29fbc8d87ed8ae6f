package com.brirador.common;

import static com.brirador.common.CommonTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.common.ui.activity.ScanActivity;
import com.brirador.common.utils.BitmapUtils;
import com.brirador.common.widget.WebAppInterface;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.tencent.map.geolocation.TencentLocationManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The H5 container (issue 5): BrowserActivity, its JS objects and the answers it sends back to the page. */
@RunWith(HostRunner.class)
public class H5ContainerTest {

    private StubServer server;
    private BrowserActivity activity;
    private ShadowWebView web;
    private WebAppInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = CommonTestSupport.startServer();
        String url = CommonTestSupport.base(server) + "/files/page.html";
        Intent intent = BrowserActivity.Companion.callingIntent(RuntimeEnvironment.getApplication(), url, "服务", null);
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        web = shadowOf((WebView) activity.findViewById(R.id.vid_wv));
        bridge = (WebAppInterface) web.getJavascriptInterface("android");
    }

    @After
    public void tearDown() {
        server.stop();
        TencentLocationManager.clearDeviceLocation();
        QRCodeView.setCameraFrame(null);
    }

    @Test
    public void pageOpensWithBothJsObjectsAndReturnBackClosesIt() {
        assertEquals(CommonTestSupport.base(server) + "/files/page.html", web.getLastLoadedUrl());
        assertNotNull(bridge);
        assertNotNull(web.getJavascriptInterface("AndroidWebView"));

        bridge.returnBack();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void certificationPassedStoresTheCertifiedDefaultEstateAndCloses() {
        LocalManager.getInstance().storePrecinctId(0);

        bridge.certificationPassed("{}");

        assertTrue(activity.isFinishing());
        waitUntil(() -> LocalManager.getInstance().getPrecinctId() == 101);
        assertEquals("示例花园", LocalManager.getInstance().getPrecinctName());
    }

    @Test
    public void appLocationGoesBackToThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentLocationManager.setDeviceLocation(22.5, 113.9, "深圳市", "南山区", "科技路", "1号");

        bridge.getAppLocation("{}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:H5getAppLocationCallJS"));
        String js = web.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:H5getAppLocationCallJS('2','"));
        assertTrue(js, js.contains("\"city\":\"深圳市\"") && js.contains("\"latitude\":\"22.5\""));
    }

    @Test
    public void noLocationFixTellsThePageItFailed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TencentLocationManager.setUserAgreePrivacy(true);

        bridge.getAppLocation("{}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:H5getAppLocationCallJS"));
        assertEquals("javascript:H5getAppLocationCallJS('1')", web.getLastLoadedUrl());
    }

    @Test
    public void aliMiniProgramPayIsAnsweredUnpaidOnThePage() {
        bridge.chargeAliMiniPay("{\"appPayRequest\":\"order-1\"}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:PayStatusCallJS"));
        assertEquals("javascript:PayStatusCallJS(1000)", web.getLastLoadedUrl());
    }

    @Test
    public void weixinPayWithoutWeChatReportsAnErrorToThePage() {
        bridge.shopWeixinPay("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"package\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"s1\"}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:PayStatusCallJS"));
        assertEquals("javascript:PayStatusCallJS(-1)", web.getLastLoadedUrl());
    }

    @Test
    public void weixinPayWithoutPrepayIdIsRefusedBeforeWeChat() {
        bridge.shopWeixinPay("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"\",\"package\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"s1\"}");

        waitUntil(() -> "无效的prepayid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CommonTestSupport.base(server) + "/files/page.html", web.getLastLoadedUrl());
    }

    @Test
    public void scannedCodeGoesBackToThePage() {
        QRCodeView.setCameraFrame(BitmapUtils.getBitmapFromQrCodeStr("ROOM-101", 300));

        bridge.scan("room");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent scanIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        waitUntil(scan::isFinishing);
        ShadowActivity scanned = shadowOf(scan);
        assertEquals(Activity.RESULT_OK, scanned.getResultCode());
        shadowOf(activity).receiveResult(scanIntent, scanned.getResultCode(), scanned.getResultIntent());

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:H5CallJS"));
        assertEquals("javascript:H5CallJS('room', 'ROOM-101')", web.getLastLoadedUrl());
    }

    @Test
    public void aliPayOrderSignedWithTheKeyFromThePageIsAnsweredOnThePage() throws Exception {
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String key = java.util.Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());

        bridge.shopAliPay("{\"app_id\":\"2021000000000000\",\"notify_url\":\"" + CommonTestSupport.base(server)
                + "/notify\",\"out_trade_no\":\"T1\",\"total_amount\":\"0.01\",\"subject\":\"物业费\",\"RSA_private_key\":\"" + key + "\"}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:PayStatusCallJS"));
        // Alipay's own SDK answers; with no Alipay app here the order is never paid (9000).
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().matches("javascript:PayStatusCallJS\\(\\d+\\)"));
        assertFalse(web.getLastLoadedUrl().endsWith("(9000)"));
    }
}
