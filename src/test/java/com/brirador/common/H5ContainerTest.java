/*
 * Drives BrowserActivity's JavaScript bridge directly and checks what it sends back to the page.
 * Each test starts the test server with a logged-in owner, opens the container on the server's
 * page.html and takes the object registered as "android". The page's answers are read as the
 * WebView's last loaded javascript: URL, so tests wait on that URL's prefix. Payment and
 * mini-program tests close the loop by handing WeChat's entry activities a response themselves,
 * and the scan test runs ScanActivity against a camera frame set on QRCodeView. tearDown stops the
 * server and clears the location and camera frame any test set.
 */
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
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.webkit.WebView;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.common.ui.activity.ScanActivity;
import com.brirador.common.utils.BitmapUtils;
import com.brirador.common.widget.WebAppInterface;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.wxapi.WXEntryActivity;
import com.fennotec.pontexlife.wxapi.WXPayEntryActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The H5 container: BrowserActivity, its JS objects and the answers it sends back to the page (WeChat's through wxapi). */
@RunWith(HostRunner.class)
public class H5ContainerTest {

    private StubServer server;
    private BrowserActivity activity;
    private ShadowWebView web;
    /**
     * The object the page reaches by the name "android"; tests call its methods as the page would.
     */
    private WebAppInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = CommonTestSupport.startServer();
        String url = CommonTestSupport.base(server) + "/files/page.html";
        Intent intent = BrowserActivity.Companion.callingIntent(RuntimeEnvironment.getApplication(), url, "服务", null);
        // setup() takes the activity through create, start and resume, so the page load and both
        // JS objects are in place before any test body runs.
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        web = shadowOf((WebView) activity.findViewById(R.id.vid_wv));
        bridge = (WebAppInterface) web.getJavascriptInterface("android");
    }

    @After
    public void tearDown() {
        server.stop();
        // Both are shared statics, cleared so that a location or camera frame does not carry into
        // the next test.
        TencentLocationManager.clearDeviceLocation();
        QRCodeView.setCameraFrame(null);
    }

    @Test
    public void pageOpensWithBothJsObjectsAndReturnBackClosesIt() {
        assertEquals(CommonTestSupport.base(server) + "/files/page.html", web.getLastLoadedUrl());
        assertNotNull(bridge);
        // Besides "android", a second object is registered under the name AndroidWebView.
        assertNotNull(web.getJavascriptInterface("AndroidWebView"));

        // returnBack finishes the container itself.
        bridge.returnBack();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void certificationPassedStoresTheCertifiedDefaultEstateAndCloses() {
        // Clears the stored estate first, so reading 101 afterwards shows this call stored it.
        LocalManager.getInstance().storePrecinctId(0);

        bridge.certificationPassed("{}");

        assertTrue(activity.isFinishing());
        // The container is already finishing, but the estate arrives later, so this waits for it.
        waitUntil(() -> LocalManager.getInstance().getPrecinctId() == 101);
        assertEquals("示例花园", LocalManager.getInstance().getPrecinctName());
    }

    @Test
    public void appLocationGoesBackToThePage() {
        // Both location permissions and the privacy consent are set, so the request reaches the
        // location manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TencentLocationManager.setUserAgreePrivacy(true);
        // The device location the location manager reports: latitude 22.5, longitude 113.9, city
        // 深圳市.
        TencentLocationManager.setDeviceLocation(22.5, 113.9, "深圳市", "南山区", "科技路", "1号");

        bridge.getAppLocation("{}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:H5getAppLocationCallJS"));
        String js = web.getLastLoadedUrl();
        // A fix is answered with '2' as first argument and the location JSON as second, where city
        // and latitude appear as strings.
        assertTrue(js, js.startsWith("javascript:H5getAppLocationCallJS('2','"));
        assertTrue(js, js.contains("\"city\":\"深圳市\"") && js.contains("\"latitude\":\"22.5\""));
    }

    @Test
    public void noLocationFixTellsThePageItFailed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TencentLocationManager.setUserAgreePrivacy(true);

        // Same set-up but with no device location: the page gets only '1', with no JSON.
        bridge.getAppLocation("{}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:H5getAppLocationCallJS"));
        assertEquals("javascript:H5getAppLocationCallJS('1')", web.getLastLoadedUrl());
    }

    @Test
    public void aliMiniProgramPayIsAnsweredUnpaidOnThePage() {
        // The Alipay mini-program request is answered with status 1000.
        bridge.chargeAliMiniPay("{\"appPayRequest\":\"order-1\"}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:PayStatusCallJS"));
        assertEquals("javascript:PayStatusCallJS(1000)", web.getLastLoadedUrl());
    }

    @Test
    public void weixinPayWithoutWeChatReportsAnErrorToThePage() {
        // No WeChat package is installed here, so the pay is answered -1 on the page.
        bridge.shopWeixinPay("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"package\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"s1\"}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:PayStatusCallJS"));
        assertEquals("javascript:PayStatusCallJS(-1)", web.getLastLoadedUrl());
    }

    @Test
    public void weixinPayWithoutPrepayIdIsRefusedBeforeWeChat() {
        // An empty prepayid is refused with a toast and the page gets no answer, so its last
        // loaded URL stays page.html.
        bridge.shopWeixinPay("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"\",\"package\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"s1\"}");

        waitUntil(() -> "无效的prepayid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CommonTestSupport.base(server) + "/files/page.html", web.getLastLoadedUrl());
    }

    @Test
    public void weixinPayWithoutPartnerIdIsRefusedBeforeWeChat() {
        // A partnerid left out altogether, rather than empty, is refused the same way.
        bridge.shopWeixinPay("{\"appid\":\"wx1\",\"prepayid\":\"pre1\",\"package\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"s1\"}");

        waitUntil(() -> "无效的partnerid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CommonTestSupport.base(server) + "/files/page.html", web.getLastLoadedUrl());
    }

    @Test
    public void weixinPayThatWeChatCancelsIsAnsweredOnThePageOnly() {
        // installWeChat makes WeChat look present so the request goes out; ISPAY_SUCCESS is set to
        // 0 to see afterwards that it stays untouched.
        installWeChat();
        Constant.ISPAY_SUCCESS = 0;
        bridge.shopWeixinPay("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"package\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"s1\"}");
        // Runs the work the pay request posted before the answer is handed in.
        shadowOf(Looper.getMainLooper()).idle();

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A freshly built WXPayEntryActivity gets the user-cancel response, as if WeChat had
        // returned to it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:PayStatusCallJS"));
        // The cancel reaches the container's page as -2, though it went to a separate activity.
        assertEquals("javascript:PayStatusCallJS(-2)", web.getLastLoadedUrl());
        // The older version's own result handling is for the pays its screens start.
        assertEquals(0, Constant.ISPAY_SUCCESS);
    }

    @Test
    public void miniProgramAnswerGoesBackToThePage() {
        installWeChat();
        // The app id, path, original id and miniprogramType 0 are passed as the page would send
        // them.
        bridge.navigateToMiniProgram("{\"companyAppId\":\"wx1\",\"Url\":\"pages/pay\",\"originalAppletId\":\"gh_1\",\"miniprogramType\":0}");
        shadowOf(Looper.getMainLooper()).idle();

        WXLaunchMiniProgram.Resp answer = new WXLaunchMiniProgram.Resp();
        // extMsg "true" is what shows up on the page as status 0.
        answer.extMsg = "true";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(answer);

        // No wait: the answer is on the page as soon as onResp returns.
        assertEquals("javascript:PayStatusCallJS(0)", web.getLastLoadedUrl());
        // The entry activity closes itself after handing the answer on.
        assertTrue(entry.isFinishing());
    }

    /** WeChat on the device: the WeChat SDK takes it as installed when its package has WeChat's signing certificate. */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        // The package is registered under WeChat's package name, with the certificate below as its
        // only signature.
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[] {new Signature(WECHAT_CERTIFICATE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Hex text of the certificate's encoded bytes, the form the Signature(String) constructor
     * takes.
     */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406130238363112301006"
            + "0355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e74205465"
            + "63686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775"
            + "616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b30090603550406130238363112301006"
            + "0355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e74205465"
            + "63686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775"
            + "616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2"
            + "072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e93020301000130"
            + "0d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd"
            + "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a0"
            + "53e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Test
    public void scannedCodeGoesBackToThePage() {
        // The camera frame is a QR image of "ROOM-101", so the scan screen decodes that text.
        QRCodeView.setCameraFrame(BitmapUtils.getBitmapFromQrCodeStr("ROOM-101", 300));

        // "room" is the tag sent back as the first argument of H5CallJS.
        bridge.scan("room");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The container starts ScanActivity for a result; building it from that same intent runs
        // the scan.
        Intent scanIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        // ScanActivity finishes by itself once the frame is decoded.
        waitUntil(scan::isFinishing);
        ShadowActivity scanned = shadowOf(scan);
        assertEquals(Activity.RESULT_OK, scanned.getResultCode());
        // Hands the scan result back to the container, as the system would when the scan screen
        // closes.
        shadowOf(activity).receiveResult(scanIntent, scanned.getResultCode(), scanned.getResultIntent());

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:H5CallJS"));
        // The page gets the tag and the decoded text, each quoted.
        assertEquals("javascript:H5CallJS('room', 'ROOM-101')", web.getLastLoadedUrl());
    }

    @Test
    public void aliPayOrderSignedWithTheKeyFromThePageIsAnsweredOnThePage() throws Exception {
        // A fresh 2048-bit RSA key, sent as Base64 of its PKCS#8 encoding, the way the page passes
        // the signing key for the order.
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String key = java.util.Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());

        // notify_url points at the test server.
        bridge.shopAliPay("{\"app_id\":\"2021000000000000\",\"notify_url\":\"" + CommonTestSupport.base(server)
                + "/notify\",\"out_trade_no\":\"T1\",\"total_amount\":\"0.01\",\"subject\":\"物业费\",\"RSA_private_key\":\"" + key + "\"}");

        waitUntil(() -> web.getLastLoadedUrl().startsWith("javascript:PayStatusCallJS"));
        // Alipay's own SDK answers; with no Alipay app here the order is never paid (9000).
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().matches("javascript:PayStatusCallJS\\(\\d+\\)"));
        assertFalse(web.getLastLoadedUrl().endsWith("(9000)"));
    }

    @Test
    public void everyPickedPictureIsUploadedAndItsAddressGoesBackToThePage() throws Exception {
        // Read permission on storage lets the picked files be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<String> picked = new ArrayList<>();
        // Two three-byte files in the cache dir are the pictures the album hands back.
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            File file = new File(activity.getCacheDir(), name);
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            picked.add(file.getPath());
        }

        // maxSelected 2 matches the two files returned.
        bridge.showFilePicAndVideo("{\"maxSelected\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing photos in the picker dialog starts the album for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The album's result carries the file paths under extra_selected_images.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_selected_images", picked));

        // One main-looper task at a time, so that each address sent to the page is seen.
        Set<String> sent = new HashSet<>();
        // Gives up after 10 seconds; the assertion below then shows how many addresses came.
        long end = System.currentTimeMillis() + 10_000;
        while (sent.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The set counts each distinct URL once, so two uploads give two addresses.
            if (web.getLastLoadedUrl().startsWith("javascript:showFileURLCallJS")) sent.add(web.getLastLoadedUrl());
        }
        assertEquals(2, sent.size());
    }
}
